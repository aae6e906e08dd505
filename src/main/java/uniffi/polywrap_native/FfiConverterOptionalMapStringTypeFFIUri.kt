/*
 * Adds null support to the String-to-FfiUri map converter by prefixing one presence byte, then
 * hands reading, sizing and writing of the map itself to that converter.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalMapStringTypeFFIUri: FfiConverterRustBuffer<Map<String, FfiUri>?> {
    override fun read(buf: ByteBuffer): Map<String, FfiUri>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterMapStringTypeFFIUri.read(buf)
    }

    override fun allocationSize(value: Map<String, FfiUri>?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterMapStringTypeFFIUri.allocationSize(value)
        }
    }

    override fun write(value: Map<String, FfiUri>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The 1 here is what read treats as present, and allocationSize counts this extra
            // byte.
            buf.put(1)
            FfiConverterMapStringTypeFFIUri.write(value, buf)
        }
    }
}
