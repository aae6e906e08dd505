/*
 * Converts FfiUriPackageOrWrapper objects to and from their native pointer, either passed directly
 * or serialized as a long inside a buffer. FfiConverterTypeFFIUriResolutionStep uses it this way
 * for its result field.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIUriPackageOrWrapper: FfiConverter<FfiUriPackageOrWrapper, Pointer> {

    override fun lower(value: FfiUriPackageOrWrapper): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiUriPackageOrWrapper {
        return FfiUriPackageOrWrapper(value)
    }

    /**
     * Consumes exactly 8 bytes and advances the buffer, so the next field of an enclosing record
     * starts right after it.
     */
    override fun read(buf: ByteBuffer): FfiUriPackageOrWrapper {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiUriPackageOrWrapper) = 8

    override fun write(value: FfiUriPackageOrWrapper, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
