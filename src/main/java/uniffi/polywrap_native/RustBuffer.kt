package uniffi.polywrap_native

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A byte buffer allocated by the native library. JNA lays out the fields in this order, so it must
 * match the native struct; it is released through free, never by the JVM.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    /**
     * Both counts are 32-bit Ints and data a pointer, so the JVM struct has the same size and
     * field offsets as the native one.
     */
    @JvmField var capacity: Int = 0
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * Passed and returned by value, as the native alloc and free functions take and give the
     * struct itself.
     */
    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        internal fun alloc(size: Int = 0) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_polywrap_native_rustbuffer_alloc(size, status)
        }

        /**
         * Takes ownership of buf; its data must not be read after this returns.
         */
        internal fun free(buf: RustBuffer.ByValue) = rustCall() { status ->
            _UniFFILib.INSTANCE.ffi_polywrap_native_rustbuffer_free(buf, status)
        }
    }

    /**
     * Views the first len bytes, in the big-endian order both sides serialize with.
     */
    fun asByteBuffer(): ByteBuffer? =
        this.data?.getByteBuffer(0, this.len.toLong())?.also {
            // The byte order is set on each view returned.
            it.order(ByteOrder.BIG_ENDIAN)
        }
}
