/*
 * Serializes a list of resolution steps as a 4-byte count followed by each step's form in order.
 * read rebuilds a list with exactly the count read.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFFIUriResolutionStep: FfiConverterRustBuffer<List<FfiUriResolutionStep>> {
    override fun read(buf: ByteBuffer): List<FfiUriResolutionStep> {
        val len = buf.getInt()
        // Each step is read where the previous one ended.
        return List<FfiUriResolutionStep>(len) {
            FfiConverterTypeFFIUriResolutionStep.read(buf)
        }
    }

    override fun allocationSize(value: List<FfiUriResolutionStep>): Int {
        // An empty list costs exactly 4 bytes.
        return 4 + value.map { FfiConverterTypeFFIUriResolutionStep.allocationSize(it) }.sum()
    }

    override fun write(value: List<FfiUriResolutionStep>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFFIUriResolutionStep.write(it, buf)
        }
    }
}
