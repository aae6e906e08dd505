/*
 * Holds a Kotlin handle to a native wrapper that runs a named method on byte payloads. The
 * secondary constructor registers a Kotlin IffiWrapper natively and keeps the resulting pointer.
 * invoke reuses that pointer on every call, and freeRustArcPtr frees it.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiWrapper(
    pointer: Pointer
) : FFIObject(pointer), FfiWrapperInterface {
    constructor(`wrapper`: IffiWrapper) :
        this(
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffiwrapper_new(
        FfiConverterTypeIFFIWrapper.lower(`wrapper`),_status)
}
    )

    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiwrapper(this.pointer, status)
        }
    }

    @Throws(FfiException::class) override fun `invoke`(`method`: kotlin.String, `args`: kotlin.collections.List<kotlin.UByte>?, `env`: kotlin.collections.List<kotlin.UByte>?, `invoker`: FfiInvoker): kotlin.collections.List<kotlin.UByte> =
        callWithPointer {
    // args and env go through the optional converter, so either may be null; method is lowered as
    // a string.
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiwrapper_invoke(it,
        FfiConverterString.lower(`method`),
        FfiConverterOptionalSequenceUByte.lower(`args`),
        FfiConverterOptionalSequenceUByte.lower(`env`),
        FfiConverterTypeFFIInvoker.lower(`invoker`),_status)
}
        }.let {
            // The result is lifted by the non-optional sequence converter, so invoke returns a
            // byte list, not null.
            FfiConverterSequenceUByte.lift(it)
        }
}
