/*
 * Serializes a string-to-boolean map as a 4-byte entry count, followed by each key's string form
 * and its one-byte boolean, in map iteration order. read rebuilds a mutable map from that layout.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringBoolean: FfiConverterRustBuffer<Map<String, Boolean>> {
    override fun read(buf: ByteBuffer): Map<String, Boolean> {
        val len = buf.getInt()
        val items : MutableMap<String, Boolean> = mutableMapOf()
        for (i in 0 until len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterBoolean.read(buf)
            // A key repeated in the buffer keeps its last value.
            items[k] = v
        }
        return items
    }

    /**
     * The 4 is the entry count itself.
     */
    override fun allocationSize(value: Map<String, Boolean>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterBoolean.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, Boolean>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterBoolean.write(v, buf)
        }
    }
}
