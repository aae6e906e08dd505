/*
 * Declares, for JNA, the native entry points of the polywrap_native Rust library as exposed
 * through UniFFI, with INSTANCE as the one lazily loaded binding through which Kotlin reaches
 * them. Rust objects cross as opaque Pointer handles, each type with a matching free function,
 * while strings, lists, maps and other compound values cross as serialized RustBuffer.ByValue
 * structs. Every function except the checksum and contract-version ones takes a trailing
 * RustCallStatus that the native side writes its outcome into. The rustbuffer functions manage
 * those buffers, and the init_callback functions register dispatchers for Rust to call back into
 * Kotlin.
 */
package uniffi.polywrap_native

import com.sun.jna.Library
import com.sun.jna.Pointer

/**
 * Extending JNA's Library lets JNA build a proxy whose calls go to native functions. Parameters
 * map by position to the C signature, so their order and Kotlin types (Pointer, Long, Int,
 * RustBuffer.ByValue, ForeignCallback) must match the native declaration exactly, while the
 * backticked names carry no meaning. With JNA's default mapping each method name is also the
 * exported symbol it binds to, so renaming a method breaks its link.
 */
internal interface _UniFFILib : Library {
    companion object {
        /**
         * With the default synchronized lazy mode, the _UniFFILibLoader initializer runs on the
         * first access to INSTANCE from any thread. After one successful run every later access
         * gets the same binding. If the loader throws, the exception surfaces at that access, and
         * the next access tries again.
         */
        internal val INSTANCE: _UniFFILib by lazy(_UniFFILibLoader)
    }

    /**
     * Each free_* function releases the native hold on the handle it receives. Afterwards that
     * Pointer must not be passed to any function here again, and the same handle must not be freed
     * twice.
     */
    fun uniffi_polywrap_native_fn_free_ffiuri(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * In UniFFI's convention the returned Pointer is a usable handle only when the status reports
     * success; on failure it must not be dereferenced or freed.
     */
    fun uniffi_polywrap_native_fn_constructor_ffiuri_new(`authority`: RustBuffer.ByValue,`path`: RustBuffer.ByValue,`uri`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * In UniFFI's convention, a RustBuffer returned by a native call belongs to the caller, who
     * must release it once through ffi_polywrap_native_rustbuffer_free after reading it.
     */
    fun uniffi_polywrap_native_fn_method_ffiuri_authority(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiuri_path(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiuri_to_string_uri(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_free_ffiinvoker(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * Two handles come first (invoker, then target uri), followed by four buffers. Because method,
     * args, env and resolutionContext are all RustBuffer.ByValue, swapping any two still compiles,
     * but the native side would then decode the wrong bytes.
     */
    fun uniffi_polywrap_native_fn_method_ffiinvoker_invoke_raw(`ptr`: Pointer,`uri`: Pointer,`method`: RustBuffer.ByValue,`args`: RustBuffer.ByValue,`env`: RustBuffer.ByValue,`resolutionContext`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiinvoker_get_implementations(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiinvoker_get_interfaces(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiinvoker_get_env_by_uri(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_free_ffiwrapper(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * The wrapper arrives as a Long rather than a Pointer. In UniFFI this is the handle of a
     * Kotlin-implemented callback object, which Rust reaches through the ForeignCallback
     * registered by uniffi_polywrap_native_fn_init_callback_iffiwrapper. That registration must
     * therefore happen before Rust calls back into the object.
     */
    fun uniffi_polywrap_native_fn_constructor_ffiwrapper_new(`wrapper`: Long,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_method_ffiwrapper_invoke(`ptr`: Pointer,`method`: RustBuffer.ByValue,`args`: RustBuffer.ByValue,`env`: RustBuffer.ByValue,`invoker`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_free_ffiwrappackage(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * Uses the same Long-handle form as ffiwrapper_new, with callbacks routed through the stub
     * registered by init_callback_iffiwrappackage.
     */
    fun uniffi_polywrap_native_fn_constructor_ffiwrappackage_new(`wrapper`: Long,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Returns a fresh handle that the caller then owns and must eventually release with the free
     * function for that object's type.
     */
    fun uniffi_polywrap_native_fn_method_ffiwrappackage_create_wrapper(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_ffiuriresolver(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * Uses the Long-handle form again, with callbacks routed through the stub registered by
     * init_callback_iffiuriresolver.
     */
    fun uniffi_polywrap_native_fn_constructor_ffiuriresolver_new(`resolver`: Long,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Here resolutionContext is a Pointer handle, whereas the client methods take it as a
     * RustBuffer. The two forms are not interchangeable, even where the parameter name is the
     * same.
     */
    fun uniffi_polywrap_native_fn_method_ffiuriresolver_try_resolve_uri(`ptr`: Pointer,`uri`: Pointer,`invoker`: Pointer,`resolutionContext`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_ffiuripackageorwrapper(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_get_kind(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_uri(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * as_wrapper and as_package return serialized buffers, unlike as_uri, which returns a Pointer.
     * Their results are read by decoding the buffer rather than by wrapping a handle.
     */
    fun uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_wrapper(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiuripackageorwrapper_as_package(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_free_ffistaticuriresolver(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * The whole map is serialized into a single buffer, so its byte layout must match the encoding
     * the native side expects for that map type.
     */
    fun uniffi_polywrap_native_fn_constructor_ffistaticuriresolver_new(`uriMap`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_method_ffistaticuriresolver_try_resolve_uri(`ptr`: Pointer,`uri`: Pointer,`invoker`: Pointer,`resolutionContext`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_ffirecursiveuriresolver(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * Takes an existing resolver's Pointer handle rather than a callback Long, so this resolver
     * builds on an object already living on the Rust side.
     */
    fun uniffi_polywrap_native_fn_constructor_ffirecursiveuriresolver_new(`uriResolver`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_method_ffirecursiveuriresolver_try_resolve_uri(`ptr`: Pointer,`uri`: Pointer,`invoker`: Pointer,`resolutionContext`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_ffiuriresolutioncontext(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_constructor_ffiuriresolutioncontext_new(
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * The set_* functions and track_step return Unit, so the RustCallStatus argument is their only
     * way to report failure.
     */
    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolution_path(`ptr`: Pointer,`resolutionPath`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_history(`ptr`: Pointer,`history`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_resolving_uri_map(`ptr`: Pointer,`resolvingUriMap`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_start_resolving(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_set_stop_resolving(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_track_step(`ptr`: Pointer,`step`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_history(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_get_resolution_path(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * Both create_sub_* functions return a new Pointer, and each must be freed on its own,
     * separately from ptr.
     */
    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_history_context(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_method_ffiuriresolutioncontext_create_sub_context(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_fficlient(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * The parameter list and order are the same as the invoker's invoke_raw; only the kind of
     * object that ptr must point at differs.
     */
    fun uniffi_polywrap_native_fn_method_fficlient_invoke_raw(`ptr`: Pointer,`uri`: Pointer,`method`: RustBuffer.ByValue,`args`: RustBuffer.ByValue,`env`: RustBuffer.ByValue,`resolutionContext`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_fficlient_get_implementations(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_fficlient_get_interfaces(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_fficlient_get_env_by_uri(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * Returns a new Pointer handle that the caller owns and must free with the free function for
     * its type.
     */
    fun uniffi_polywrap_native_fn_method_fficlient_as_invoker(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Three handles come first (client, wrapper, uri), then four buffers. wrapper and uri are both
     * Pointer, so exchanging them compiles but hands the native side the wrong objects.
     */
    fun uniffi_polywrap_native_fn_method_fficlient_invoke_wrapper_raw(`ptr`: Pointer,`wrapper`: Pointer,`uri`: Pointer,`method`: RustBuffer.ByValue,`args`: RustBuffer.ByValue,`env`: RustBuffer.ByValue,`resolutionContext`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * load_wrapper and try_resolve_uri each return a new handle, usable only after a successful
     * status, which the caller must later free.
     */
    fun uniffi_polywrap_native_fn_method_fficlient_load_wrapper(`ptr`: Pointer,`uri`: Pointer,`resolutionContext`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_method_fficlient_try_resolve_uri(`ptr`: Pointer,`uri`: Pointer,`resolutionContext`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_free_ffibuilderconfig(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_constructor_ffibuilderconfig_new(
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Each get_* function returns the current contents of one part of the config as a serialized
     * buffer owned by the caller.
     */
    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_interfaces(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_envs(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_wrappers(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_packages(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_redirects(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_get_resolvers(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_env(`ptr`: Pointer,`uri`: Pointer,`env`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_env(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * This plural form takes all implementation URIs as one serialized list buffer, whereas the
     * singular form below takes a single uri handle.
     */
    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementations(`ptr`: Pointer,`interfaceUri`: Pointer,`implementationUris`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementation(`ptr`: Pointer,`interfaceUri`: Pointer,`implementationUri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_interface_implementation(`ptr`: Pointer,`interfaceUri`: Pointer,`implementationUri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_wrapper(`ptr`: Pointer,`uri`: Pointer,`wrapper`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_wrapper(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_package(`ptr`: Pointer,`uri`: Pointer,`pkg`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_package(`ptr`: Pointer,`uri`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * from and to are both Pointer uri handles, so their order must match the native declaration;
     * swapping them compiles silently.
     */
    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_redirect(`ptr`: Pointer,`from`: Pointer,`to`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_redirect(`ptr`: Pointer,`from`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_resolver(`ptr`: Pointer,`resolver`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * These defaults functions take only the config handle, and, like the add and remove
     * functions, they report problems only through the status.
     */
    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_system_defaults(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_add_web3_defaults(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * No constructor for the client appears among these declarations. build returns a new handle
     * that the caller owns.
     */
    fun uniffi_polywrap_native_fn_method_ffibuilderconfig_build(`ptr`: Pointer,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Registers the ForeignCallback Rust uses to reach Kotlin objects of one callback interface.
     * Under JNA, the callbackStub object must stay strongly reachable from Kotlin for as long as
     * Rust may call it, because a collected callback stops working.
     */
    fun uniffi_polywrap_native_fn_init_callback_iffiwrapper(`callbackStub`: ForeignCallback,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_init_callback_iffiwrappackage(`callbackStub`: ForeignCallback,
        _uniffi_out_err: RustCallStatus
    ): Unit

    fun uniffi_polywrap_native_fn_init_callback_iffiuriresolver(`callbackStub`: ForeignCallback,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * These top-level functions take no object handle. Each turns one serialized input into a new
     * handle, usable only after a successful status.
     */
    fun uniffi_polywrap_native_fn_func_ffi_uri_from_string(`uri`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_func_ffi_wrap_package_from_bytecode(`bytes`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    fun uniffi_polywrap_native_fn_func_ffi_wrapper_from_bytecode(`bytes`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Pointer

    /**
     * Asks Rust for a buffer of the given size so Kotlin can write into Rust-owned memory. size is
     * a signed 32-bit Int, which bounds the largest request.
     */
    fun ffi_polywrap_native_rustbuffer_alloc(`size`: Int,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * Builds a Rust-owned RustBuffer from a ForeignBytes struct that describes bytes held on the
     * Kotlin side.
     */
    fun ffi_polywrap_native_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * Releases a RustBuffer returned by a native call, once per buffer. In UniFFI's convention,
     * buffers passed as arguments to the other functions are taken over by Rust and must not also
     * be freed here.
     */
    fun ffi_polywrap_native_rustbuffer_free(`buf`: RustBuffer.ByValue,
        _uniffi_out_err: RustCallStatus
    ): Unit

    /**
     * Returns a buffer with room for additional more bytes. The buffer passed in is consumed, so
     * only the returned one may be used or freed afterwards.
     */
    fun ffi_polywrap_native_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Int,
        _uniffi_out_err: RustCallStatus
    ): RustBuffer.ByValue

    /**
     * Each checksum function returns a Short fixed when the native library was built, tied to one
     * exported function. In UniFFI these values let the bindings confirm that the declarations
     * here match the library. These functions take no RustCallStatus and so have no error channel.
     */
    fun uniffi_polywrap_native_checksum_func_ffi_uri_from_string(
    ): Short

    fun uniffi_polywrap_native_checksum_func_ffi_wrap_package_from_bytecode(
    ): Short

    fun uniffi_polywrap_native_checksum_func_ffi_wrapper_from_bytecode(
    ): Short

    fun uniffi__checksum_method_ffiuri_authority(
    ): Short

    fun uniffi__checksum_method_ffiuri_path(
    ): Short

    fun uniffi__checksum_method_ffiuri_to_string_uri(
    ): Short

    fun uniffi__checksum_method_ffiinvoker_invoke_raw(
    ): Short

    fun uniffi__checksum_method_ffiinvoker_get_implementations(
    ): Short

    fun uniffi__checksum_method_ffiinvoker_get_interfaces(
    ): Short

    fun uniffi__checksum_method_ffiinvoker_get_env_by_uri(
    ): Short

    fun uniffi__checksum_method_ffiwrapper_invoke(
    ): Short

    fun uniffi__checksum_method_ffiwrappackage_create_wrapper(
    ): Short

    fun uniffi__checksum_method_ffiuriresolver_try_resolve_uri(
    ): Short

    fun uniffi__checksum_method_ffiuripackageorwrapper_get_kind(
    ): Short

    fun uniffi__checksum_method_ffiuripackageorwrapper_as_uri(
    ): Short

    fun uniffi__checksum_method_ffiuripackageorwrapper_as_wrapper(
    ): Short

    fun uniffi__checksum_method_ffiuripackageorwrapper_as_package(
    ): Short

    fun uniffi__checksum_method_ffistaticuriresolver_try_resolve_uri(
    ): Short

    fun uniffi__checksum_method_ffirecursiveuriresolver_try_resolve_uri(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_set_resolution_path(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_set_history(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_set_resolving_uri_map(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_set_start_resolving(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_set_stop_resolving(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_track_step(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_get_history(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_get_resolution_path(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_create_sub_history_context(
    ): Short

    fun uniffi__checksum_method_ffiuriresolutioncontext_create_sub_context(
    ): Short

    /**
     * The client's checksums follow the same one-per-method pattern as those for the other object
     * types.
     */
    fun uniffi__checksum_method_fficlient_invoke_raw(
    ): Short

    fun uniffi__checksum_method_fficlient_get_implementations(
    ): Short

    fun uniffi__checksum_method_fficlient_get_interfaces(
    ): Short

    fun uniffi__checksum_method_fficlient_get_env_by_uri(
    ): Short

    fun uniffi__checksum_method_fficlient_as_invoker(
    ): Short

    fun uniffi__checksum_method_fficlient_invoke_wrapper_raw(
    ): Short

    fun uniffi__checksum_method_fficlient_load_wrapper(
    ): Short

    fun uniffi__checksum_method_fficlient_try_resolve_uri(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_interfaces(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_envs(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_wrappers(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_packages(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_redirects(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_get_resolvers(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_env(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_remove_env(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_interface_implementations(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_interface_implementation(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_remove_interface_implementation(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_wrapper(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_remove_wrapper(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_package(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_remove_package(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_redirect(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_remove_redirect(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_resolver(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_system_defaults(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_add_web3_defaults(
    ): Short

    fun uniffi__checksum_method_ffibuilderconfig_build(
    ): Short

    /**
     * The constructors have their own checksum functions, one for each of the eight constructors
     * declared above.
     */
    fun uniffi__checksum_constructor_ffiuri_new(
    ): Short

    fun uniffi__checksum_constructor_ffiwrapper_new(
    ): Short

    fun uniffi__checksum_constructor_ffiwrappackage_new(
    ): Short

    fun uniffi__checksum_constructor_ffiuriresolver_new(
    ): Short

    fun uniffi__checksum_constructor_ffistaticuriresolver_new(
    ): Short

    fun uniffi__checksum_constructor_ffirecursiveuriresolver_new(
    ): Short

    fun uniffi__checksum_constructor_ffiuriresolutioncontext_new(
    ): Short

    fun uniffi__checksum_constructor_ffibuilderconfig_new(
    ): Short

    /**
     * Returns an Int giving the UniFFI contract version the library was built against. In UniFFI a
     * mismatch with the bindings' version means the RustBuffer and RustCallStatus layouts every
     * call here relies on may differ.
     */
    fun ffi_polywrap_native_uniffi_contract_version(
    ): Int

}
