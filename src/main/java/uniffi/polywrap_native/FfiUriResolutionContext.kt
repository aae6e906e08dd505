/*
 * Wraps a native URI resolution context in a Kotlin class that holds only a pointer, so all
 * context state lives in the native object. Every method runs one native function, getting the
 * pointer as `it` from callWithPointer and a status slot from rustCall. Setters and trackStep turn
 * Kotlin lists, maps, URIs and steps into native form with an FfiConverter lower call and return
 * nothing. Getters and the two sub-context factories turn the native result back into Kotlin
 * values with a lift call.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

/**
 * Each instance owns one native handle: the pointer constructor takes over an existing handle, and
 * the no-argument constructor first asks the native library to build a new one.
 */
public class FfiUriResolutionContext: FFIObject, FfiUriResolutionContextInterface {

    /**
     * @suppress
     */
    constructor(pointer: Pointer) : super(pointer)

    /**
     * Creates a new resolution context backed by a freshly constructed Rust object.
     */
    constructor() : this(
    
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffiuriresolutioncontext_new(_status)
})

    /**
     * Releases the underlying Rust object.
     */
    override protected fun freeRustArcPtr() {
        // Passes the stored pointer straight to the native free function, instead of going through
        // callWithPointer as the other methods do.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffiuriresolutioncontext(this.pointer, status)
        }
    }

    /**
     * Takes plain strings, although getResolutionPath returns FfiUri values;
     * FfiConverterSequenceString lowers the whole list before the call.
     */
    override fun setResolutionPath(`resolutionPath`: List<String>)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolution_path(
        it,
        FfiConverterSequenceString.lower(`resolutionPath`),
        
        _status)
}
    }
    
    override fun setHistory(`history`: List<FfiUriResolutionStep>)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_history(
        it,
        FfiConverterSequenceTypeFFIUriResolutionStep.lower(`history`),
        
        _status)
}
    }
    
    /**
     * Each map entry pairs a string key with a Boolean flag, and FfiConverterMapStringBoolean
     * lowers the whole map in one call.
     */
    override fun setResolvingUriMap(`resolvingUriMap`: Map<String, Boolean>)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolving_uri_map(
        it,
        FfiConverterMapStringBoolean.lower(`resolvingUriMap`),
        
        _status)
}
    }
    
    override fun setStartResolving(`uri`: FfiUri)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_start_resolving(
        it,
        FfiConverterTypeFFIUri.lower(`uri`),
        
        _status)
}
    }
    
    override fun setStopResolving(`uri`: FfiUri)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_stop_resolving(
        it,
        FfiConverterTypeFFIUri.lower(`uri`),
        
        _status)
}
    }
    
    /**
     * Lowers a single step, whereas setHistory sends a whole list of steps in one call.
     */
    override fun trackStep(`step`: FfiUriResolutionStep)
        = 
    callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_track_step(
        it,
        FfiConverterTypeFFIUriResolutionStep.lower(`step`),
        
        _status)
}
    }
    
    override fun getHistory(): List<FfiUriResolutionStep> {
            // FfiConverterSequenceTypeFFIUriResolutionStep.lift turns the native call's return
            // value into a Kotlin list of steps.
            return FfiConverterSequenceTypeFFIUriResolutionStep.lift(
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_history(
        it,
        
        _status)
}
    }
    )
    }
    
    override fun getResolutionPath(): List<FfiUri> {
            return FfiConverterSequenceTypeFFIUri.lift(
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_resolution_path(
        it,
        
        _status)
}
    }
    )
    }
    
    override fun createSubHistoryContext(): FfiUriResolutionContext {
            // The returned handle becomes a separate FfiUriResolutionContext wrapper with its own
            // pointer, apart from this instance.
            return FfiConverterTypeFFIUriResolutionContext.lift(
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_history_context(
        it,
        
        _status)
}
    }
    )
    }
    
    override fun createSubContext(): FfiUriResolutionContext {
            return FfiConverterTypeFFIUriResolutionContext.lift(
        callWithPointer {
    rustCall() { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_context(
        it,
        
        _status)
}
    }
    )
    }
    

}
