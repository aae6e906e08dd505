/*
 * Loads the polywrap_native native library through JNA, runs version and checksum checks on it,
 * then registers three converters with it before returning it.
 */
package uniffi.polywrap_native

import com.sun.jna.Native

internal object _UniFFILibLoader : () -> _UniFFILib {
    override fun invoke(): _UniFFILib {
        return Native.load(findLibraryName("polywrap_native"), _UniFFILib::class.java).also { lib: _UniFFILib ->
                uniffiCheckContractApiVersion(lib)
                uniffiCheckApiChecksums(lib)
                // Registration runs only after both checks return; the also block hands back the
                // loaded library itself.
                FfiConverterTypeIFFIUriResolver.register(lib)
                FfiConverterTypeIFFIWrapPackage.register(lib)
                FfiConverterTypeIFFIWrapper.register(lib)
            }
    }
}
