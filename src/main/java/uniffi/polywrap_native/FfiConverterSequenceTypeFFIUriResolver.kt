/*
 * Serializes a resolver list as a 4-byte count followed by each resolver's form in list order.
 * read builds a list of exactly the count read.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFFIUriResolver: FfiConverterRustBuffer<List<FfiUriResolver>> {
    override fun read(buf: ByteBuffer): List<FfiUriResolver> {
        val len = buf.getInt()
        return List<FfiUriResolver>(len) {
            FfiConverterTypeFFIUriResolver.read(buf)
        }
    }

    override fun allocationSize(value: List<FfiUriResolver>): Int {
        // An empty list costs exactly 4 bytes.
        return 4 + value.map { FfiConverterTypeFFIUriResolver.allocationSize(it) }.sum()
    }

    override fun write(value: List<FfiUriResolver>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFFIUriResolver.write(it, buf)
        }
    }
}
