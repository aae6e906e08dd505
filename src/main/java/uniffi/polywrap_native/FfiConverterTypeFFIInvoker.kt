/*
 * Converts FfiInvoker objects to and from the native pointer behind them, either as a bare Pointer
 * or as a raw address in a byte buffer. write lowers the object and stores the address, and read
 * loads the address and lifts it.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

import java.nio.ByteBuffer

public object FfiConverterTypeFFIInvoker: FfiConverter<FfiInvoker, Pointer> {

    override fun lower(value: FfiInvoker): Pointer {
        // The block returns the pointer it is handed, so the result is the object's own handle and
        // no new native object is created.
        return value.callWithPointer { it }
    }

    override fun lift(value: Pointer): FfiInvoker {
        return FfiInvoker(value)
    }

    override fun read(buf: ByteBuffer): FfiInvoker {
        // Pointers are serialized as 8-byte longs.
        return lift(Pointer(buf.getLong()))
    }

    override fun allocationSize(value: FfiInvoker) = 8

    override fun write(value: FfiInvoker, buf: ByteBuffer) {
        // Pointers are serialized as 8-byte longs.
        buf.putLong(Pointer.nativeValue(lower(value)))
    }
}
