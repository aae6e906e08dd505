/*
 * Wraps a native configuration object held behind a JNA pointer and exposes it as a Kotlin builder
 * for a client. Every method follows the same path: callWithPointer hands this object's pointer to
 * a block as it, rustCall supplies the status argument, and the matching native function runs.
 * Arguments go out through FfiConverter lower calls, and results come back through lift calls. The
 * getters lift an optional value, the mutators return whatever callWithPointer yields, and build
 * lifts the native result into an FfiClient. The class keeps no fields of its own, so
 * configuration is read and changed only through native calls.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer

/**
 * The pointer given here goes to FFIObject, and the methods below reach it through
 * callWithPointer.
 */
class FfiBuilderConfig(pointer: Pointer): FFIObject(pointer), FfiBuilderConfigInterface {
    
    /**
     * The no-argument constructor asks the native library for a fresh config and passes the
     * returned pointer to the primary constructor, so each instance built this way starts with a
     * native object behind it.
     */
    constructor(): 
        this(rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_constructor_ffibuilderconfig_new(
                status)
        })

    /**
     * Releases the Rust-side object this instance points to.
     */
    override protected fun freeRustArcPtr() {
        // The free call passes this.pointer directly instead of going through callWithPointer as
        // the other methods do.
        rustCall() { status ->
            _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_free_ffibuilderconfig(this.pointer, status)
        }
    }

    /**
     * The result is nullable because it is lifted through an Optional converter; a present value
     * maps each string key to a list of FfiUri.
     */
    override fun `getInterfaces`(): Map<String, List<FfiUri>>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_interfaces(it, status)
        }
    }.let {
        FfiConverterOptionalMapStringSequenceTypeFFIUri.lift(it)
    }
    

    /**
     * Envs come back as raw UByte lists keyed by string; decoding the bytes is left to the caller.
     */
    override fun `getEnvs`(): Map<String, List<kotlin.UByte>>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_envs(it, status)
        }
    }.let {
        FfiConverterOptionalMapStringSequenceUByte.lift(it)
    }
    

    override fun `getWrappers`(): List<FfiUriWrapper>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_wrappers(it, status)
        }
    }.let {
        // The raw native return is decoded into a nullable list of FfiUriWrapper.
        FfiConverterOptionalSequenceTypeFFIUriWrapper.lift(it)
    }
    

    override fun `getPackages`(): List<FfiUriWrapPackage>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_packages(it, status)
        }
    }.let {
        FfiConverterOptionalSequenceTypeFFIUriWrapPackage.lift(it)
    }
    

    /**
     * Unlike getInterfaces, each key maps to a single FfiUri rather than a list.
     */
    override fun `getRedirects`(): Map<String, FfiUri>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_redirects(it, status)
        }
    }.let {
        FfiConverterOptionalMapStringTypeFFIUri.lift(it)
    }
    

    override fun `getResolvers`(): List<FfiUriResolver>? =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_get_resolvers(it, status)
        }
    }.let {
        FfiConverterOptionalSequenceTypeFFIUriResolver.lift(it)
    }
    

    /**
     * env travels as a byte sequence, the same shape getEnvs returns.
     */
    override fun `addEnv`(`uri`: FfiUri, `env`: List<kotlin.UByte>)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_env(it, FfiConverterTypeFFIUri.lower(`uri`),FfiConverterSequenceUByte.lower(`env`),status)
}
    }
    

    override fun `removeEnv`(`uri`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_env(it, FfiConverterTypeFFIUri.lower(`uri`),status)
}
    }
    

    /**
     * The plural form lowers the whole implementation list with a sequence converter in one native
     * call, while addInterfaceImplementation below sends a single uri.
     */
    override fun `addInterfaceImplementations`(`interfaceUri`: FfiUri, `implementationUris`: List<FfiUri>)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementations(it, FfiConverterTypeFFIUri.lower(`interfaceUri`),FfiConverterSequenceTypeFFIUri.lower(`implementationUris`),status)
}
    }
    

    override fun `addInterfaceImplementation`(`interfaceUri`: FfiUri, `implementationUri`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_interface_implementation(it, FfiConverterTypeFFIUri.lower(`interfaceUri`),FfiConverterTypeFFIUri.lower(`implementationUri`),status)
}
    }
    

    /**
     * Both uris are sent, so only that one interface-to-implementation pairing is named for
     * removal.
     */
    override fun `removeInterfaceImplementation`(`interfaceUri`: FfiUri, `implementationUri`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_interface_implementation(it, FfiConverterTypeFFIUri.lower(`interfaceUri`),FfiConverterTypeFFIUri.lower(`implementationUri`),status)
}
    }
    

    /**
     * The wrapper is lowered with its own converter alongside the uri it is registered under;
     * removeWrapper needs only the uri.
     */
    override fun `addWrapper`(`uri`: FfiUri, `wrapper`: FfiWrapper)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_wrapper(it, FfiConverterTypeFFIUri.lower(`uri`),FfiConverterTypeFFIWrapper.lower(`wrapper`),status)
}
    }
    

    override fun `removeWrapper`(`uri`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_wrapper(it, FfiConverterTypeFFIUri.lower(`uri`),status)
}
    }
    

    /**
     * This mirrors addWrapper, but with FfiWrapPackage and its converter.
     */
    override fun `addPackage`(`uri`: FfiUri, `package`: FfiWrapPackage)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_package(it, FfiConverterTypeFFIUri.lower(`uri`),FfiConverterTypeFFIWrapPackage.lower(`package`),status)
}
    }
    

    override fun `removePackage`(`uri`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_package(it, FfiConverterTypeFFIUri.lower(`uri`),status)
}
    }
    

    /**
     * from is lowered first and to second, in the order the native function takes them;
     * removeRedirect needs only from.
     */
    override fun `addRedirect`(`from`: FfiUri, `to`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_redirect(it, FfiConverterTypeFFIUri.lower(`from`),FfiConverterTypeFFIUri.lower(`to`),status)
}
    }
    

    override fun `removeRedirect`(`from`: FfiUri)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_remove_redirect(it, FfiConverterTypeFFIUri.lower(`from`),status)
}
    }
    

    /**
     * Resolvers are added without a uri key, unlike wrappers and packages.
     */
    override fun `addResolver`(`resolver`: FfiUriResolver)
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_resolver(it, FfiConverterTypeFFIUriResolver.lower(`resolver`),status)
}
    }
    

    /**
     * Only the pointer and status are passed, so which defaults get added is decided on the native
     * side.
     */
    override fun `addSystemDefaults`()
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_system_defaults(it, status)
}
    }
    

    override fun `addWeb3Defaults`()
        = callWithPointer {
    rustCall() { status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_add_web3_defaults(it, status)
}
    }
    

    /**
     * There is no Optional converter here, so the result is a non-null FfiClient.
     */
    override fun `build`(): FfiClient =
        callWithPointer {
            rustCall() { status ->
                _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_method_ffibuilderconfig_build(it, status)
        }
    }.let {
        // lift turns the raw handle from the native build call into an FfiClient object.
        FfiConverterTypeFFIClient.lift(it)
    }
    
}
