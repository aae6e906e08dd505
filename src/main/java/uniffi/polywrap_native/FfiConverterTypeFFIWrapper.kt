/*
 * Converts FfiWrapper objects to and from the native pointer they wrap. The pointer is either
 * passed directly or stored in a ByteBuffer as an 8-byte long.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteBuffer

public object FfiConverterTypeFFIWrapper: FfiConverter<FfiWrapper, Pointer> {
    override fun lower(value: FfiWrapper): Pointer {
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiWrapper {
        return FfiWrapper(value)
    }

    override fun read(buf: ByteBuffer): FfiWrapper {
        // Pointers are always read as 8 bytes.
        return lift(Pointer(buf.getLong()))
    }

    /**
     * Fixed at 8, matching the long that read and write use.
     */
    override fun allocationSize(value: FfiWrapper) = 8

    override fun write(value: FfiWrapper, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
