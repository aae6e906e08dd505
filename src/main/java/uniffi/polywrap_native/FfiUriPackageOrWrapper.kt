package uniffi.polywrap_native

import com.sun.jna.Pointer

/**
 * The result of resolving a URI: another URI, a package or a wrapper. getKind tells which, and
 * only the matching as… call succeeds; the others throw FfiException.ResolutionException.
 */
class FfiUriPackageOrWrapper(pointer: Pointer) : FFIObject(pointer) {
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiuripackageorwrapper(this.pointer, status)
        }
    }

    /**
     * Check this before any as… call; the example calls asUri only for URI.
     */
    fun `getKind`(): FfiUriPackageOrWrapperKind =
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_get_kind(it, _status)
}
        }.let {
            FfiConverterTypeFFIUriPackageOrWrapperKind.lift(it)
        }

    /**
     * Throws FfiException.ResolutionException unless getKind is URI.
     */
    @Throws(FfiException::class)
    fun `asUri`(): FfiUri =
        callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_uri(it, _status)
}
        }.let {
            // A new FfiUri with its own native side to destroy.
            FfiConverterTypeFFIUri.lift(it)
        }

    /**
     * Throws FfiException.ResolutionException unless getKind is WRAPPER.
     */
    @Throws(FfiException::class)
    fun `asWrapper`(): FfiUriWrapper =
        callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_wrapper(it, _status)
}
        }.let {
            FfiConverterTypeFFIUriWrapper.lift(it)
        }

    /**
     * Only a package made from a Kotlin IffiWrapPackage can be handed back.
     */
    @Throws(FfiException::class)
    fun `asPackage`(): FfiUriWrapPackage =
        callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_package(it, _status)
}
        }.let {
            FfiConverterTypeFFIUriWrapPackage.lift(it)
        }
}
