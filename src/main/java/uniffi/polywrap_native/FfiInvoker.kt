/*
 * Wraps a native invoker object that is held by pointer. Each method lowers its Kotlin arguments
 * through the FfiConverter objects. It then calls the matching native function inside
 * callWithPointer and lifts the returned buffer back into Kotlin types. invokeRaw and
 * getImplementations go through rustCallWithError, so native failures surface as FfiException
 * subclasses. getInterfaces and getEnvByUri use plain rustCall. freeRustArcPtr releases the native
 * object.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiInvoker(pointer: Pointer) : FFIObject(pointer), FfiInvokerInterface {

    /**
    * @suppress
    */
    override fun freeRustArcPtr() {
        // Releases the native object behind this pointer. The pointer must not reach native code
        // after this.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiinvoker(this.pointer, status)
        }
    }

    @Throws(FfiException::class)
    override fun `invokeRaw`(`uri`: FfiUri, `method`: kotlin.String, `args`: List<kotlin.UByte>?, `env`: List<kotlin.UByte>?, `resolutionContext`: FfiUriResolutionContext?) =
        callWithPointer {
    // Errors reported through status are lifted into an FfiException subclass by the companion
    // handler.
    rustCallWithError(FfiException) { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiinvoker_invoke_raw(it, FfiConverterTypeFFIUri.lower(`uri`),
        FfiConverterString.lower(`method`),
        FfiConverterOptionalSequenceUByte.lower(`args`),
        FfiConverterOptionalSequenceUByte.lower(`env`),
        FfiConverterOptionalTypeFFIUriResolutionContext.lower(`resolutionContext`),status)
}
        }.let {
            // The native result is lifted into a non-null byte list.
            FfiConverterSequenceUByte.lift(it)
    }
    @Throws(FfiException::class)
    override fun `getImplementations`(`uri`: FfiUri) =
        callWithPointer {
    rustCallWithError(FfiException) { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiinvoker_get_implementations(it, FfiConverterTypeFFIUri.lower(`uri`),status)
}
        }.let {
            FfiConverterSequenceTypeFFIUri.lift(it)
    }
    override fun `getInterfaces`() =
        callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiinvoker_get_interfaces(it, status)
}
        }.let {
            // Lifts to null when the native side reports no interfaces at all.
            FfiConverterOptionalMapStringSequenceTypeFFIUri.lift(it)
    }
    override fun `getEnvByUri`(`uri`: FfiUri) =
        callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiinvoker_get_env_by_uri(it, FfiConverterTypeFFIUri.lower(`uri`),status)
}
        }.let {
            FfiConverterOptionalSequenceUByte.lift(it)
    }
    
}
