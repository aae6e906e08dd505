/*
 * Passes FfiUriResolutionContext objects across the native boundary as their pointer. They go
 * either directly as a Pointer or as an address in a buffer, where read and write use lift and
 * lower so both paths share one conversion.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIUriResolutionContext: FfiConverter<FfiUriResolutionContext, Pointer> {

    override fun lower(value: FfiUriResolutionContext): Pointer {
        return value.callWithPointer { it }
    }

    /**
     * Wraps the given address in a new FfiUriResolutionContext without checking the pointer.
     */
    override fun lift(value: Pointer): FfiUriResolutionContext {
        return FfiUriResolutionContext(value)
    }

    override fun read(buf: ByteBuffer): FfiUriResolutionContext {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiUriResolutionContext) = 8

    /**
     * The 8 bytes written here must match allocationSize, or later fields in the same buffer would
     * be misplaced.
     */
    override fun write(value: FfiUriResolutionContext, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
