package uniffi.polywrap_native

/**
 * Parses text into a URI; "wrap://" is put in front where it is missing. Malformed text throws
 * FfiException.UriParseException.
 */
@Throws(FfiException::class)
fun `ffiUriFromString`(`uri`: String): FfiUri =
    FfiConverterTypeFFIUri.lift(
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_func_ffi_uri_from_string(FfiConverterString.lower(`uri`),_status)
})
