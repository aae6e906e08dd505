/*
 * Wraps the String-to-UByte-list map converter so that a null map can be passed through the
 * buffer: a leading byte of 0 marks null, and 1 marks a map that follows.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalMapStringSequenceUByte: FfiConverterRustBuffer<Map<String, List<UByte>>?> {
    override fun read(buf: ByteBuffer): Map<String, List<UByte>>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringSequenceUByte.read(buf)
    }

    /**
     * A null value needs only the tag byte; otherwise the tag adds 1 to the map's own size.
     */
    override fun allocationSize(value: Map<String, List<UByte>>?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterMapStringSequenceUByte.allocationSize(value)
        }
    }

    override fun write(value: Map<String, List<UByte>>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterMapStringSequenceUByte.write(value, buf)
        }
    }
}
