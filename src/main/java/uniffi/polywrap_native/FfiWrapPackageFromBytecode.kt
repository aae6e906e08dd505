package uniffi.polywrap_native

/**
 * A package of a WebAssembly module; other bytes throw FfiException.WasmWrapperException.
 */
@Throws(FfiException::class)
fun `ffiWrapPackageFromBytecode`(`bytes`: List<UByte>): FfiWrapPackage =
    FfiConverterTypeFFIWrapPackage.lift(
    rustCallWithError(FfiException) { _status ->
    _UniFFILib.INSTANCE.uniffi_polywrap_native_fn_func_ffi_wrap_package_from_bytecode(FfiConverterSequenceUByte.lower(`bytes`),_status)
})
