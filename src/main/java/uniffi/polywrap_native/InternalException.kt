package uniffi.polywrap_native

/**
 * A native call failed unexpectedly, or one that declares no error type reported one.
 */
class InternalException(message: String) : Exception(message) {
    companion object ErrorHandler : CallStatusErrorHandler<InternalException> {
        /**
         * The error buffer holds only a string, which becomes the message.
         */
        override fun lift(error_buf: RustBuffer.ByValue) = InternalException(FfiConverterString.lift(error_buf))
    }
}
