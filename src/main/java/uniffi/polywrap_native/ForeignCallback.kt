package uniffi.polywrap_native

import com.sun.jna.Callback
import com.sun.jna.Pointer

/**
 * The one function through which native code calls a Kotlin callback interface: method 0 releases
 * the handle, method 1 is the interface's method with its arguments serialized in argsData. Returns
 * 0 with the result in outBuf, 1 with a serialized FfiException, 2 with a message.
 */
internal interface ForeignCallback : Callback {
    /**
     * argsData holds argsLen bytes of serialized arguments; outBuf takes the result or the error.
     */
    fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int
}
