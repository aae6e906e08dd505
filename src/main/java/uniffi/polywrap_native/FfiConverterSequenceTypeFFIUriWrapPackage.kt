/*
 * Serializes a package list as a 4-byte count followed by each package's form in list order. read
 * creates a list of exactly the count read, in buffer order.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFFIUriWrapPackage: FfiConverterRustBuffer<List<FfiUriWrapPackage>> {
    override fun read(buf: ByteBuffer): List<FfiUriWrapPackage> {
        val len = buf.getInt()
        return List<FfiUriWrapPackage>(len) {
            FfiConverterTypeFFIUriWrapPackage.read(buf)
        }
    }

    override fun allocationSize(value: List<FfiUriWrapPackage>): Int {
        // An empty list costs exactly 4 bytes.
        return 4 + value.map { FfiConverterTypeFFIUriWrapPackage.allocationSize(it) }.sum()
    }

    override fun write(value: List<FfiUriWrapPackage>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFFIUriWrapPackage.write(it, buf)
        }
    }
}
