/*
 * Registers foreignCallback for IffiWrapper with the native library, calling its init function
 * inside rustCall.
 */
package uniffi.polywrap_native

internal object FfiConverterTypeIFFIWrapper: FfiConverterCallbackInterface<IffiWrapper>(
    foreignCallback = ForeignCallbackTypeIFFIWrapper()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_polywrap_native_fn_init_callback_iffiwrapper(this.foreignCallback, status)
        }
    }
}
