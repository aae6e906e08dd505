/*
 * Holds a Kotlin handle to a native wrap package. The secondary constructor lowers a Kotlin
 * IffiWrapPackage, creates the native object and passes its pointer to the primary constructor.
 * createWrapper calls native code with that pointer, and freeRustArcPtr releases it.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiWrapPackage(
    pointer: Pointer
) : FFIObject(pointer), FfiWrapPackageInterface {
    constructor(`wrapper`: IffiWrapPackage) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffiwrappackage_new(
        FfiConverterTypeIFFIWrapPackage.lower(`wrapper`),_status)
}
    )

    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiwrappackage(this.pointer, status)
        }
    }

    @Throws(FfiException::class) override fun `createWrapper`(): FfiWrapper =
        callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiwrappackage_create_wrapper(it,
        
    _status)
}
        }.let {
            // Lifts the returned native value into a new FfiWrapper.
            FfiConverterTypeFFIWrapper.lift(it)
        }
}
