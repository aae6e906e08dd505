/*
 * Converts FfiUriResolver objects to and from the native pointer they wrap. The pointer is either
 * passed directly or stored in a ByteBuffer as an 8-byte long.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeFFIUriResolver: FfiConverter<FfiUriResolver, Pointer> {
    override fun lower(value: FfiUriResolver): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiUriResolver {
        return FfiUriResolver(value)
    }

    override fun read(buf: ByteBuffer): FfiUriResolver {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 so that it matches the getLong and putLong calls in read and write.
     */
    override fun allocationSize(value: FfiUriResolver) = 8

    override fun write(value: FfiUriResolver, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
