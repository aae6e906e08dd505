/*
 * Serializes a wrapper list as a 4-byte count followed by each wrapper's form in list order. read
 * creates a list of exactly the count read.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFFIUriWrapper: FfiConverterRustBuffer<List<FfiUriWrapper>> {
    override fun read(buf: ByteBuffer): List<FfiUriWrapper> {
        val len = buf.getInt()
        return List<FfiUriWrapper>(len) {
            FfiConverterTypeFFIUriWrapper.read(buf)
        }
    }

    override fun allocationSize(value: List<FfiUriWrapper>): Int {
        // An empty list costs exactly 4 bytes.
        return 4 + value.map { FfiConverterTypeFFIUriWrapper.allocationSize(it) }.sum()
    }

    override fun write(value: List<FfiUriWrapper>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFFIUriWrapper.write(it, buf)
        }
    }
}
