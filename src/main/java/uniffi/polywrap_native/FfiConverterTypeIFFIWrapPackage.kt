/*
 * Registers foreignCallback for IffiWrapPackage with the native library, calling its init function
 * inside rustCall.
 */
package uniffi.polywrap_native

internal object FfiConverterTypeIFFIWrapPackage: FfiConverterCallbackInterface<IffiWrapPackage>(
    foreignCallback = ForeignCallbackTypeIFFIWrapPackage()
) {
    override fun register(lib: _UniFFILib) {
        rustCall() { status ->
            lib.uniffi_polywrap_native_fn_init_callback_iffiwrappackage(this.foreignCallback, status)
        }
    }
}
