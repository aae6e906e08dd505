/*
 * Serializes an FfiUriWrapper record into a buffer as its uri followed by its wrapper. Each field
 * is delegated to its own converter, and the size is the sum of both fields' sizes.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

object FfiConverterTypeFFIUriWrapper: FfiConverterRustBuffer<FfiUriWrapper> {
    override fun read(buf: ByteBuffer): FfiUriWrapper {
        return FfiUriWrapper(
            FfiConverterTypeFFIUri.read(buf),
            FfiConverterTypeFFIWrapper.read(buf)
        )
    }

    override fun allocationSize(value: FfiUriWrapper) = (
            FfiConverterTypeFFIUri.allocationSize(value.uri) +
            FfiConverterTypeFFIWrapper.allocationSize(value.wrapper)
    )

    /**
     * Uri must be written before wrapper, because read consumes the buffer in that same order.
     */
    override fun write(value: FfiUriWrapper, buf: ByteBuffer) {
        FfiConverterTypeFFIUri.write(value.uri, buf)
            FfiConverterTypeFFIWrapper.write(value.wrapper, buf)
    }
}
