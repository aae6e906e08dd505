/*
 * Reads and writes a map of String to FfiUriPackageOrWrapper as a 4-byte entry count followed by
 * alternating keys and values. Read must take each key before its value, in the same order write
 * emits them.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterMapStringTypeFFIUriPackageOrWrapper: FfiConverterRustBuffer<Map<String, FfiUriPackageOrWrapper>> {
    override fun read(buf: ByteBuffer): Map<String, FfiUriPackageOrWrapper> {

            val len = buf.getInt()
            val items : MutableMap<String, FfiUriPackageOrWrapper> = mutableMapOf()
            for (i in 0 until len) {
                val k = FfiConverterString.read(buf)
                val v = FfiConverterTypeFFIUriPackageOrWrapper.read(buf)
                items[k] = v
            }
            return items
    }

    /**
     * The size is the sum over entries of key size plus value size, plus 4 for the count. For
     * example, an empty map needs exactly 4 bytes.
     */
    override fun allocationSize(value: Map<String, FfiUriPackageOrWrapper>) = value.entries.map { (k, v) -> FfiConverterString.allocationSize(k) + FfiConverterTypeFFIUriPackageOrWrapper.allocationSize(v) }.sum() + 4

    override fun write(value: Map<String, FfiUriPackageOrWrapper>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterTypeFFIUriPackageOrWrapper.write(v, buf)
        }
    }
}
