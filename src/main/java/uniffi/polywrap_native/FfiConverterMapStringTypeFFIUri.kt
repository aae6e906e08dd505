/*
 * Converts a map of String to FfiUri to and from a byte buffer: a 4-byte entry count, then each
 * key followed by its value, with each part encoded by its own converter.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeFFIUri: FfiConverterRustBuffer<Map<String, FfiUri>> {
    override fun read(buf: ByteBuffer): Map<String, FfiUri> {

            val len = buf.getInt()
            val items : MutableMap<String, FfiUri> = mutableMapOf()
            for (i in 0 until len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeFFIUri.read(buf)
                // A key repeated in the buffer keeps only its last value, though every counted
                // entry is still consumed from the buffer.
                items[k] = v
            }
            return items
    }

    override fun allocationSize(value: Map<String, FfiUri>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterTypeFFIUri.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, FfiUri>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeFFIUri.write(v, buf)
        }
    }
}
