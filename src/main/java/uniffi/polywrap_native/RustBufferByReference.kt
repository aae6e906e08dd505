package uniffi.polywrap_native

import com.sun.jna.ptr.ByReference

/**
 * The out-buffer of a callback: native code passes a pointer to a RustBuffer that the callback fills.
 */
class RustBufferByReference : ByReference(16) {
    /**
     * Writes the fields at the offsets of the native struct: capacity, len, then the data pointer.
     */
    fun setValue(value: RustBuffer.ByValue) {
        // The reserved 16 bytes are 4 for capacity, 4 for len and 8 for data, which assumes an
        // 8-byte pointer.
        val pointer = getPointer()
        // Offsets 0, 4 and 8 must stay in step with RustBuffer's field order.
        pointer.setInt(0, value.capacity)
        pointer.setInt(4, value.len)
        pointer.setPointer(8, value.data)
    }
}
