/*
 * Converts FfiWrapPackage objects to and from the native pointer they wrap. The pointer is either
 * passed directly or stored in a ByteBuffer as an 8-byte long.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeFFIWrapPackage: FfiConverter<FfiWrapPackage, Pointer> {
    override fun lower(value: FfiWrapPackage): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiWrapPackage {
        return FfiWrapPackage(value)
    }

    override fun read(buf: ByteBuffer): FfiWrapPackage {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8 so that it matches the getLong and putLong calls in read and write.
     */
    override fun allocationSize(value: FfiWrapPackage) = 8

    override fun write(value: FfiWrapPackage, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
