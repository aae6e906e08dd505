/*
 * Registers foreignCallback for IffiUriResolver with the native library, calling its init function
 * inside rustCall.
 */
package uniffi.polywrap_native

internal object FfiConverterTypeIFFIUriResolver: FfiConverterCallbackInterface<IffiUriResolver>(
    foreignCallback = ForeignCallbackTypeIFFIUriResolver()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_polywrap_native_fn_init_callback_iffiuriresolver(this.foreignCallback, status)
        }
    }
}
