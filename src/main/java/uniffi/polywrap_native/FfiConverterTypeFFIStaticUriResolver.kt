/*
 * Gives FfiStaticUriResolver a handle-based conversion. lower and lift move between the object and
 * a Pointer, while read and write carry that pointer as an address of fixed width, so buffer
 * layouts stay predictable.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIStaticUriResolver: FfiConverter<FfiStaticUriResolver, Pointer> {

    override fun lower(value: FfiStaticUriResolver): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiStaticUriResolver {
        return FfiStaticUriResolver(value)
    }

    override fun read(buf: ByteBuffer): FfiStaticUriResolver {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiStaticUriResolver) = 8

    /**
     * Callers size the buffer from allocationSize before this call, and write then advances the
     * position by exactly one long.
     */
    override fun write(value: FfiStaticUriResolver, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
