/*
 * Serializes an optional resolver list as one tag byte, 0 for null or 1 followed by the list's
 * count and resolvers. read returns null only for tag 0.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeFFIUriResolver: FfiConverterRustBuffer<List<FfiUriResolver>?> {
    override fun read(buf: ByteBuffer): List<FfiUriResolver>? {
        // Any tag other than 0 counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeFFIUriResolver.read(buf)
    }

    override fun allocationSize(value: List<FfiUriResolver>?): Int {
        if (value == null) {
            // A null list costs 1 byte, and an empty one costs 1 + 4 = 5.
            return 1
        } else {
            return 1 + FfiConverterSequenceTypeFFIUriResolver.allocationSize(value)
        }
    }

    override fun write(value: List<FfiUriResolver>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeFFIUriResolver.write(value, buf)
        }
    }
}
