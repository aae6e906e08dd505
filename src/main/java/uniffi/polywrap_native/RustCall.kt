package uniffi.polywrap_native

/**
 * A native call that declares no error type.
 */
internal inline fun <U> rustCall(callback: (RustCallStatus) -> U): U =
    rustCallWithError(InternalException, callback)
