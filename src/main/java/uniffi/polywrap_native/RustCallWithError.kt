package uniffi.polywrap_native

/**
 * Runs one native call and checks its status: code 1 throws the handler's exception, any other
 * non-zero code an InternalException with the native message.
 */
internal inline fun <U, E : Exception> rustCallWithError(errorHandler: CallStatusErrorHandler<E>, callback: (RustCallStatus) -> U): U {
    // A fresh status for each call, so no earlier error code can leak into this one.
    val status = RustCallStatus()
    // The call runs to completion first; its return value is discarded if the status reports an
    // error.
    val returnValue = callback(status)
    when (status.code.toInt()) {
        0 -> return returnValue
        // Only code 1 goes to the caller's handler; every other non-zero code is treated as
        // unexpected.
        1 -> throw errorHandler.lift(status.error_buf)
        else -> throw InternalException.lift(status.error_buf)
    }
}
