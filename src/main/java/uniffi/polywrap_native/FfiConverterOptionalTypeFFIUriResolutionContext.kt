/*
 * Serializes an optional resolution context as a tag byte, 0 for null or 1 followed by the
 * context's own form. read returns null only when the tag is 0.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFFIUriResolutionContext: FfiConverterRustBuffer<FfiUriResolutionContext?> {
    override fun read(buf: ByteBuffer): FfiUriResolutionContext? {
        // Any nonzero tag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFFIUriResolutionContext.read(buf)
    }

    override fun allocationSize(value: FfiUriResolutionContext?): Int {
        if (value == null) {
            // Null costs only the tag byte.
            return 1
        } else {
            return 1 + FfiConverterTypeFFIUriResolutionContext.allocationSize(value)
        }
    }

    override fun write(value: FfiUriResolutionContext?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFFIUriResolutionContext.write(value, buf)
        }
    }
}
