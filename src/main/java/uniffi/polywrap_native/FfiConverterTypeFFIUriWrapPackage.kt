/*
 * Serializes an FfiUriWrapPackage record into a buffer as its uri followed by its package. Each
 * field is delegated to its own converter, and the size is the sum of both fields' sizes.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

object FfiConverterTypeFFIUriWrapPackage: FfiConverterRustBuffer<FfiUriWrapPackage> {
    override fun read(buf: ByteBuffer): FfiUriWrapPackage {
        return FfiUriWrapPackage(
            FfiConverterTypeFFIUri.read(buf),
            FfiConverterTypeIFFIWrapPackage.read(buf)
        )
    }

    override fun allocationSize(value: FfiUriWrapPackage) = (
            FfiConverterTypeFFIUri.allocationSize(value.uri) +
            FfiConverterTypeIFFIWrapPackage.allocationSize(value.`package`)
    )

    /**
     * The field order must match read, because fields are read back in sequence with no tags
     * between them.
     */
    override fun write(value: FfiUriWrapPackage, buf: ByteBuffer) {
        FfiConverterTypeFFIUri.write(value.uri, buf)
            FfiConverterTypeIFFIWrapPackage.write(value.`package`, buf)
    }
}
