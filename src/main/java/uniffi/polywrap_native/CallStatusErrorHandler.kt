package uniffi.polywrap_native

/**
 * Turns the error buffer of a failed call into the exception to throw.
 */
interface CallStatusErrorHandler<E> {
    /**
     * Each error type's companion implements this, as InternalException.ErrorHandler does.
     */
    fun lift(error_buf: RustBuffer.ByValue): E
}
