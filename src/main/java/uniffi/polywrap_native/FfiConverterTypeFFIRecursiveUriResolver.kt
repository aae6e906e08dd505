/*
 * Maps FfiRecursiveUriResolver instances to their native handle and back, so they can cross the
 * foreign-function boundary either as a Pointer argument or as an address inside a serialized
 * buffer.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIRecursiveUriResolver: FfiConverter<FfiRecursiveUriResolver, Pointer> {

    override fun lower(value: FfiRecursiveUriResolver): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiRecursiveUriResolver {
        // Builds a new Kotlin wrapper around the address, so lifting the same pointer twice gives
        // two distinct objects sharing one handle.
        return FfiRecursiveUriResolver(value)
    }

    override fun read(buf: ByteBuffer): FfiRecursiveUriResolver {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8, matching the single long that write puts and read gets.
     */
    override fun allocationSize(value: FfiRecursiveUriResolver) = 8

    override fun write(value: FfiRecursiveUriResolver, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
