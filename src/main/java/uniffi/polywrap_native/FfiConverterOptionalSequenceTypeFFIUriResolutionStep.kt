/*
 * Encodes a nullable list of FfiUriResolutionStep as a presence byte followed, when the list is
 * not null, by its encoding from FfiConverterSequenceTypeFFIUriResolutionStep.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterOptionalSequenceTypeFFIUriResolutionStep: FfiConverterRustBuffer<List<FfiUriResolutionStep>?> {
    override fun read(buf: ByteBuffer): List<FfiUriResolutionStep>? {
        // A zero tag returns null without reading any further, so an absent list takes up exactly
        // one byte, which matches allocationSize.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterSequenceTypeFFIUriResolutionStep.read(buf)
    }

    override fun allocationSize(value: List<FfiUriResolutionStep>?): Int {
        if (value == null) {
            return 1
        } else {
            return 1 + FfiConverterSequenceTypeFFIUriResolutionStep.allocationSize(value)
        }
    }

    override fun write(value: List<FfiUriResolutionStep>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeFFIUriResolutionStep.write(value, buf)
        }
    }
}
