package uniffi.polywrap_native

import com.sun.jna.Pointer

/**
 * Resolves the URIs of a fixed map to their results, and any other URI to itself.
 */
class FfiStaticUriResolver(pointer: Pointer) : FFIObject(pointer) {
    /**
     * A key that is not a valid URI is refused with FfiException.UriParseException.
     */
    @Throws(FfiException::class)
    constructor(`uriMap`: Map<String, FfiUriPackageOrWrapper>) :
        this(
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffistaticuriresolver_new(
        FfiConverterMapStringTypeFFIUriPackageOrWrapper.lower(`uriMap`),_status)
}
    )

    /**
     * Reached only through FFIObject.destroy, so it runs at most once.
     */
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffistaticuriresolver(this.pointer, status)
        }
    }

    /**
     * A URI missing from the map comes back as itself, of kind URI.
     */
    @Throws(FfiException::class)
    fun `tryResolveUri`(`uri`: FfiUri, `invoker`: FfiInvoker, `resolutionContext`: FfiUriResolutionContext): FfiUriPackageOrWrapper =
        callWithPointer {
    // Errors reported by the resolver are thrown as FfiException.
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffistaticuriresolver_try_resolve_uri(it,
        FfiConverterTypeFFIUri.lower(`uri`),
        FfiConverterTypeFFIInvoker.lower(`invoker`),
        FfiConverterTypeFFIUriResolutionContext.lower(`resolutionContext`),_status)
}
        }.let {
            // The result is a new FFIObject; destroying it frees its native side.
            FfiConverterTypeFFIUriPackageOrWrapper.lift(it)
        }
}
