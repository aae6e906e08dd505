/*
 * Serializes an optional package list as a tag byte, 0 for null or 1 followed by the count and
 * each package. read returns null only when the tag is 0.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeFFIUriWrapPackage: FfiConverterRustBuffer<List<FfiUriWrapPackage>?> {
    override fun read(buf: ByteBuffer): List<FfiUriWrapPackage>? {
        // Any nonzero tag is taken to mean a list follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeFFIUriWrapPackage.read(buf)
    }

    override fun allocationSize(value: List<FfiUriWrapPackage>?): Int {
        if (value == null) {
            // A null list costs 1 byte, and an empty one costs 1 + 4 = 5.
            return 1
        } else {
            return 1 + FfiConverterSequenceTypeFFIUriWrapPackage.allocationSize(value)
        }
    }

    override fun write(value: List<FfiUriWrapPackage>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeFFIUriWrapPackage.write(value, buf)
        }
    }
}
