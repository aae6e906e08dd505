package uniffi.polywrap_native

import com.sun.jna.Structure

/**
 * Filled by the native side on every call: code 0 is success, 1 an error serialized in error_buf,
 * 2 an unexpected failure whose message is error_buf's raw UTF-8.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class RustCallStatus : Structure() {
    /**
     * A single byte, matching the native status code.
     */
    @JvmField var code: Byte = 0
    /**
     * Starts empty; only read when code is non-zero.
     */
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()
}
