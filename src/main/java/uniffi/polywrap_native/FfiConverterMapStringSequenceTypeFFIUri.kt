/*
 * Serializes a map from strings to URI lists. It writes a 4-byte entry count, then for each entry
 * the key's string form followed by the list's own count and URIs. read refills a mutable map in
 * buffer order.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringSequenceTypeFFIUri: FfiConverterRustBuffer<Map<String, List<FfiUri>>> {
    override fun read(buf: ByteBuffer): Map<String, List<FfiUri>> {
        val len = buf.getInt()
        val items : MutableMap<String, List<FfiUri>> = mutableMapOf()
        for (i in 0 until len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterSequenceTypeFFIUri.read(buf)
            // A duplicate key read later replaces the earlier list.
            items[k] = v
        }
        return items
    }

    /**
     * An empty map takes exactly 4 bytes, the count alone.
     */
    override fun allocationSize(value: Map<String, List<FfiUri>>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterSequenceTypeFFIUri.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, List<FfiUri>>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterSequenceTypeFFIUri.write(v, buf)
        }
    }
}
