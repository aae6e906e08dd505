/*
 * Wraps a pointer to a native URI. Each accessor passes the pointer to one native method and lifts
 * the returned string buffer. freeRustArcPtr releases the native object and runs only through
 * FFIObject.destroy or close, whose flag lets it run once per object.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

/**
 * A "wrap://" URI held by the native library; ffiUriFromString parses one from text.
 */
class FfiUri(pointer: Pointer) : FFIObject(pointer) {
    /**
     * Keeps the three parts as given, without parsing them.
     */
    constructor(`authority`: String, `path`: String, `uri`: String) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffiuri_new(
        FfiConverterString.lower(`authority`),FfiConverterString.lower(`path`),FfiConverterString.lower(`uri`),_status)
}
    )

    /**
     * Must run at most once; destroy's compareAndSet ensures that.
     */
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiuri(this.pointer, status)
        }
    }

    fun `authority`(): String =
        callWithPointer {
    // No error type is given, so a native failure surfaces as InternalException.
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuri_authority(it, _status)
}
        }.let {
            // lift reads the string and then frees the native buffer, so each call gets a new
            // Kotlin string.
            FfiConverterString.lift(it)
        }

    fun `path`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuri_path(it, _status)
}
        }.let {
            FfiConverterString.lift(it)
        }

    /**
     * The whole URI, scheme included.
     */
    fun `toStringUri`(): String =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuri_to_string_uri(it, _status)
}
        }.let {
            // The buffer is freed once it has been read, as with the other accessors.
            FfiConverterString.lift(it)
        }
}
