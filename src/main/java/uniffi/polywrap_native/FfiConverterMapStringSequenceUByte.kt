/*
 * Serializes a map from strings to byte lists. It writes a 4-byte entry count, then for each entry
 * the key's string form followed by the byte list's own serialized form. read restores it in
 * buffer order.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringSequenceUByte: FfiConverterRustBuffer<Map<String, List<UByte>>> {
    override fun read(buf: ByteBuffer): Map<String, List<UByte>> {
        val len = buf.getInt()
        val items : MutableMap<String, List<UByte>> = mutableMapOf()
        for (i in 0 until len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterSequenceUByte.read(buf)
            // Duplicate keys collapse, and the last one read wins.
            items[k] = v
        }
        return items
    }

    /**
     * Sums each key's and value's size, plus 4 for the count.
     */
    override fun allocationSize(value: Map<String, List<UByte>>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterSequenceUByte.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, List<UByte>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceUByte.write(v, buf)
        }
    }
}
