/*
 * Wraps a native client handle, held as a JNA Pointer, and exposes its operations as Kotlin
 * methods. Each method lowers its Kotlin arguments with the matching FfiConverter object and calls
 * the matching native function on _UniFFILib.INSTANCE inside callWithPointer, passing the handle
 * plus a status value. It then lifts the native return value back into a Kotlin type. Methods that
 * run through rustCallWithError(FfiException) declare FfiException, and the rest use plain
 * rustCall.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

class FfiClient(pointer: Pointer
    ) : FFIObject(pointer), FfiClientInterface
 {
    

    // Releases the native side of the handle by passing this.pointer straight to the free
    // function, instead of going through callWithPointer as every other method here does.
    override fun freeRustArcPtr() {
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_fficlient(this.pointer, status)
        }
    }

    
    // The uri, method and optional args, env and resolutionContext are lowered in the order the
    // native function expects, and the returned bytes are lifted into a List<UByte>.
    @Throws(FfiException::class)override fun invokeRaw(
        uri: FfiUri, 
        method: String, 
        args: List<UByte>?, 
        env: List<UByte>?, 
        resolutionContext: FfiUriResolutionContext? 
    ): List<UByte> {
            // Optional converters let a null args, env or context cross the boundary.
            return FfiConverterSequenceUByte.lift(
    callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_invoke_raw(
        it,
        FfiConverterTypeFFIUri.lower(uri),FfiConverterString.lower(method),FfiConverterOptionalSequenceUByte.lower(args),FfiConverterOptionalSequenceUByte.lower(env),FfiConverterOptionalTypeFFIUriResolutionContext.lower(resolutionContext),_status)
}
    }
        )
    }
    
    @Throws(FfiException::class)override fun getImplementations(
        uri: FfiUri 
    ): List<FfiUri> {
            return FfiConverterSequenceTypeFFIUri.lift(
    callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_get_implementations(
        it,
        FfiConverterTypeFFIUri.lower(uri),_status)
}
    }
        )
    }
    
    // Takes no arguments beyond the handle and uses rustCall with no error type, so it declares no
    // FfiException, and the lifted map may be null.
    override fun getInterfaces(
        
    ): Map<String, List<FfiUri>>? {
            return FfiConverterOptionalMapStringSequenceTypeFFIUri.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_get_interfaces(
        it,_status)
}
    }
        )
    }
    
    // Lifts through the optional converter, so a missing env comes back as null, which callers
    // must tell apart from an empty byte list.
    override fun getEnvByUri(
        uri: FfiUri 
    ): List<UByte>? {
            return FfiConverterOptionalSequenceUByte.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_get_env_by_uri(
        it,
        FfiConverterTypeFFIUri.lower(uri),_status)
}
    }
        )
    }
    
    override fun asInvoker(
        
    ): FfiInvoker {
            return FfiConverterTypeFFIInvoker.lift(
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_as_invoker(
        it,_status)
}
    }
        )
    }
    
    // Same argument handling as invokeRaw, but the given wrapper is lowered and passed ahead of
    // the uri.
    @Throws(FfiException::class)override fun invokeWrapperRaw(
        wrapper: FfiWrapper, 
        uri: FfiUri, 
        method: String, 
        args: List<UByte>?, 
        env: List<UByte>?, 
        resolutionContext: FfiUriResolutionContext? 
    ): List<UByte> {
            return FfiConverterSequenceUByte.lift(
    callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_invoke_wrapper_raw(
        it,
        FfiConverterTypeFFIWrapper.lower(wrapper),FfiConverterTypeFFIUri.lower(uri),FfiConverterString.lower(method),FfiConverterOptionalSequenceUByte.lower(args),FfiConverterOptionalSequenceUByte.lower(env),FfiConverterOptionalTypeFFIUriResolutionContext.lower(resolutionContext),_status)
}
    }
        )
    }
    
    // The returned FfiWrapper is a value that invokeWrapperRaw accepts.
    @Throws(FfiException::class)override fun loadWrapper(
        uri: FfiUri, 
        resolutionContext: FfiUriResolutionContext? 
    ): FfiWrapper {
            return FfiConverterTypeFFIWrapper.lift(
    callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_load_wrapper(
        it,
        FfiConverterTypeFFIUri.lower(uri),FfiConverterOptionalTypeFFIUriResolutionContext.lower(resolutionContext),_status)
}
    }
        )
    }
    
    // The result is lifted as an FfiUriPackageOrWrapper, so callers must check which kind the
    // resolution produced.
    @Throws(FfiException::class)override fun tryResolveUri(
        uri: FfiUri, 
        resolutionContext: FfiUriResolutionContext? 
    ): FfiUriPackageOrWrapper {
            return FfiConverterTypeFFIUriPackageOrWrapper.lift(
    callWithPointer {
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_fficlient_try_resolve_uri(
        it,
        FfiConverterTypeFFIUri.lower(uri),FfiConverterOptionalTypeFFIUriResolutionContext.lower(resolutionContext),_status)
}
    }
        )
    }
    

}
