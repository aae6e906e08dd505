/*
 * Serializes an optional wrapper list as one tag byte, 0 for null or 1 followed by the list's
 * count and wrappers. read gives null only for tag 0.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeFFIUriWrapper: FfiConverterRustBuffer<List<FfiUriWrapper>?> {
    override fun read(buf: ByteBuffer): List<FfiUriWrapper>? {
        // Any nonzero tag means a list follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeFFIUriWrapper.read(buf)
    }

    override fun allocationSize(value: List<FfiUriWrapper>?): Int {
        if (value == null) {
            // A null list costs 1 byte, and an empty one costs 1 + 4 = 5.
            return 1
        } else {
            return 1 + FfiConverterSequenceTypeFFIUriWrapper.allocationSize(value)
        }
    }

    override fun write(value: List<FfiUriWrapper>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeFFIUriWrapper.write(value, buf)
        }
    }
}
