/*
 * Holds a Kotlin handle to a native URI resolver. The secondary constructor builds the native
 * resolver from a Kotlin one and hands the returned pointer to the primary constructor, which
 * FFIObject keeps. tryResolveUri passes that pointer into each native call, and freeRustArcPtr
 * releases it through the matching native free function.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiUriResolver(
    pointer: Pointer
) : FFIObject(pointer), FfiUriResolverInterface {
    /**
     * Wraps a Kotlin resolver so native code can call back into it through the returned handle.
     */
    constructor(`resolver`: IffiUriResolver) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffiuriresolver_new(
        FfiConverterTypeIFFIUriResolver.lower(`resolver`),_status)
}
    )

    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiuriresolver(this.pointer, status)
        }
    }

    @Throws(FfiException::class) override fun `tryResolveUri`(`uri`: FfiUri, `invoker`: FfiInvoker, `resolutionContext`: FfiUriResolutionContext): FfiUriPackageOrWrapper =
        callWithPointer {
    // Each argument is lowered to its native form; a failing status is raised as FfiException
    // instead of returning a value.
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolver_try_resolve_uri(it,
        FfiConverterTypeFFIUri.lower(`uri`),
        FfiConverterTypeFFIInvoker.lower(`invoker`),
        FfiConverterTypeFFIUriResolutionContext.lower(`resolutionContext`),_status)
}
        }.let {
            // Lifts the native result back into a Kotlin FfiUriPackageOrWrapper.
            FfiConverterTypeFFIUriPackageOrWrapper.lift(it)
        }
}
