/*
 * Encodes an optional map of String to FfiUri lists as one tag byte, 0 for null and 1 for present,
 * followed by the map's own encoding only when the map is present.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalMapStringSequenceTypeFFIUri: FfiConverterRustBuffer<Map<String, List<FfiUri>>?> {
    override fun read(buf: ByteBuffer): Map<String, List<FfiUri>>? {
        // Any nonzero tag counts as present, not only the 1 that write emits.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringSequenceTypeFFIUri.read(buf)
    }

    override fun allocationSize(value: Map<String, List<FfiUri>>?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterMapStringSequenceTypeFFIUri.allocationSize(value)
        }
    }

    override fun write(value: Map<String, List<FfiUri>>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringSequenceTypeFFIUri.write(value, buf)
        }
    }
}
