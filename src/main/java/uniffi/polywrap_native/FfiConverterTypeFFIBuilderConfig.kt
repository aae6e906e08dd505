/*
 * Passes FfiBuilderConfig objects across the FFI as raw native pointers: lower returns the pointer
 * that callWithPointer hands its lambda, lift wraps a pointer in a new FfiBuilderConfig, and read
 * and write store that address as an 8-byte long.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeFFIBuilderConfig: FfiConverter<FfiBuilderConfig, Pointer> {
    override fun lower(value: FfiBuilderConfig): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiBuilderConfig {
        return FfiBuilderConfig(value)
    }

    override fun read(buf: ByteBuffer): FfiBuilderConfig {
        // Pointers are always written as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiBuilderConfig) = 8

    override fun write(value: FfiBuilderConfig, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
