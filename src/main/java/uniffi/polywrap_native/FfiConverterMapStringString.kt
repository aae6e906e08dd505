/*
 * Serializes a string-to-string map as a 4-byte entry count and then, per entry, the key's string
 * form followed by the value's, in map iteration order.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringString: FfiConverterRustBuffer<Map<String, String>> {
    override fun read(buf: ByteBuffer): Map<String, String> {
        val len = buf.getInt()
        val items : MutableMap<String, String> = mutableMapOf()
        for (i in 0 until len) {
            val k = FfiConverterString.read(buf)
            val v = FfiConverterString.read(buf)
            // A key read twice keeps the later value.
            items[k] = v
        }
        return items
    }

    /**
     * An empty map takes exactly 4 bytes.
     */
    override fun allocationSize(value: Map<String, String>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterString.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}
