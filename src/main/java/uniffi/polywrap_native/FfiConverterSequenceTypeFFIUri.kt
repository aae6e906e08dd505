/*
 * Serializes a URI list as a 4-byte count followed by each URI's form in order. read returns a
 * list of exactly that many URIs.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFFIUri: FfiConverterRustBuffer<List<FfiUri>> {
    override fun read(buf: ByteBuffer): List<FfiUri> {
        val len = buf.getInt()
        return List<FfiUri>(len) {
            FfiConverterTypeFFIUri.read(buf)
        }
    }

    override fun allocationSize(value: List<FfiUri>): Int {
        // For example, three URIs cost 4 plus their three sizes.
        return 4 + value.map { FfiConverterTypeFFIUri.allocationSize(it) }.sum()
    }

    override fun write(value: List<FfiUri>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFFIUri.write(it, buf)
        }
    }
}
