package uniffi.polywrap_native

/**
 * The bindings follow contract version 22; a library built for another cannot be called safely.
 */
internal fun uniffiCheckContractApiVersion(lib: _UniFFILib) {
    // Must change together with the library this package is built against.
    val bindingsContractVersion = 22
    val scaffoldingContractVersion = lib.ffi_polywrap_native_uniffi_contract_version()
    // Failing here stops the load before any other native function is called.
    if (bindingsContractVersion != scaffoldingContractVersion) {
        throw RuntimeException("contract version mismatch: the library has $scaffoldingContractVersion, the bindings expect $bindingsContractVersion")
    }
}
