package uniffi.polywrap_native

/**
 * A wrapper of a WebAssembly module; other bytes throw FfiException.WasmWrapperException.
 */
@Throws(FfiException::class)
fun `ffiWrapperFromBytecode`(`bytes`: List<UByte>): FfiWrapper =
    FfiConverterTypeFFIWrapper.lift(
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_func_ffi_wrapper_from_bytecode(FfiConverterSequenceUByte.lower(`bytes`),_status)
})
