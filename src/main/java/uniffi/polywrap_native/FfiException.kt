/*
 * Defines the sealed exception hierarchy that errors from native calls are turned into. Its
 * companion object serves as the error handler: it hands a Rust error buffer to
 * FfiConverterTypeFFIError.lift, which returns one of the nested subclasses. Callers such as
 * FfiInvoker pass FfiException itself to rustCallWithError. In that position the class name refers
 * to this companion. Each subclass stores plain strings, or a map in one case, and builds its
 * message on demand as comma-separated key=value pairs.
 */
package uniffi.polywrap_native

sealed class FfiException: Exception() {
    companion object ErrorHandler : CallStatusErrorHandler<FfiException> {
        /**
         * Which subclass comes back depends entirely on FfiConverterTypeFFIError. This handler
         * only forwards the buffer to it.
         */
        override fun lift(error_buf: RustBuffer.ByValue): FfiException = FfiConverterTypeFFIError.lift(error_buf)
    }
    
    class UriParseException(val err: String) : FfiException() {
        /**
         * The message is a getter, so it is rebuilt on each access. For example, an err of "bad"
         * yields "err=bad".
         */
        override val message
            get() = "err=${ err }"
    }
    /**
     * The map is formatted with its toString. For example, err "x" with stack {a=b} gives "err=x,
     * resolutionStack={a=b}".
     */
    class RedirectsException(val err: String, val resolutionStack: Map<String, String>) : FfiException() {
        override val message
            get() = "err=${ err }, resolutionStack=${ resolutionStack }"
    }
    class WrapperException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class WrapperCreateException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class InvokeException(val uri: String, val method: String, val err: String) : FfiException() {
        override val message
            get() = "uri=${ uri }, method=${ method }, err=${ err }"
    }
    class LoadWrapperException(val uri: String, val err: String) : FfiException() {
        override val message
            get() = "uri=${ uri }, err=${ err }"
    }
    class WasmWrapperException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class ResolutionException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class UriNotFoundException(val uri: String) : FfiException() {
        override val message
            get() = "uri=${ uri }"
    }
    class MsgpackException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class ManifestException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class FileReadException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class ResolverException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class PluginException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    /**
     * Inside FfiException, the simple name RuntimeException means this nested class, not
     * kotlin.RuntimeException.
     */
    class RuntimeException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    class OtherException(val err: String) : FfiException() {
        override val message
            get() = "err=${ err }"
    }
    
}
