/*
 * Carries FfiClient objects across the FFI by their native pointer: lower returns the pointer
 * callWithPointer passes to its lambda, lift wraps a pointer in a new FfiClient, and write and
 * read route through lower and lift as an 8-byte address.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeFFIClient: FfiConverter<FfiClient, Pointer> {
    override fun lower(value: FfiClient): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiClient {
        return FfiClient(value)
    }

    override fun read(buf: ByteBuffer): FfiClient {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiClient) = 8

    override fun write(value: FfiClient, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
