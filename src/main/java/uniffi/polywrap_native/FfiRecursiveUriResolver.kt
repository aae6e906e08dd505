/*
 * Wraps a native recursive resolver held by pointer. The secondary constructor lowers an
 * FfiUriResolver and creates the native object through rustCall, then passes the returned pointer
 * to the primary constructor. tryResolveUri lowers the uri, invoker and context and calls the
 * native resolver. It lifts the outcome into an FfiUriPackageOrWrapper, and any native error is
 * raised as an FfiException.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiRecursiveUriResolver(pointer: Pointer) : FFIObject(pointer), FfiRecursiveUriResolverInterface {
    /**
     * The native constructor runs before this object exists, so a failure there leaves no instance
     * to free.
     */
    constructor(`uriResolver`: FfiUriResolver) :
        this(
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffirecursiveuriresolver_new(FfiConverterTypeFFIUriResolver.lower(`uriResolver`),status)
})

    /**
    * @suppress
    */
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffirecursiveuriresolver(this.pointer, status)
        }
    }

    @Throws(FfiException::class)
    override fun `tryResolveUri`(`uri`: FfiUri, `invoker`: FfiInvoker, `resolutionContext`: FfiUriResolutionContext) =
        callWithPointer {
    // Failures are reported as FfiException subclasses, not returned as values.
    rustCallWithError(FfiException) { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffirecursiveuriresolver_try_resolve_uri(it, FfiConverterTypeFFIUri.lower(`uri`),
        FfiConverterTypeFFIInvoker.lower(`invoker`),
        FfiConverterTypeFFIUriResolutionContext.lower(`resolutionContext`),status)
}
        }.let {
            FfiConverterTypeFFIUriPackageOrWrapper.lift(it)
    }
    
}
