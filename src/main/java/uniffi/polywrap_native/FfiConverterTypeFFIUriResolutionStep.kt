/*
 * Serializes FfiUriResolutionStep records field by field. The source URI and result go as 8-byte
 * pointers, then an optional description and an optional nested list of steps, so sub-histories
 * can nest. read, write and allocationSize must visit the four fields in the same order.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterTypeFFIUriResolutionStep: FfiConverterRustBuffer<FfiUriResolutionStep> {
    override fun read(buf: ByteBuffer): FfiUriResolutionStep {
        // Constructor arguments are evaluated left to right and each read consumes its bytes, so
        // this order must match write exactly.
        return FfiUriResolutionStep(
            FfiConverterTypeFFIUri.read(buf),
            FfiConverterTypeFFIUriPackageOrWrapper.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalSequenceTypeFFIUriResolutionStep.read(buf),
        )
    }

    /**
     * Both pointer fields add 8 each, so a step takes 16 bytes plus whatever the optional
     * description and sub-history need.
     */
    override fun allocationSize(value: FfiUriResolutionStep) = (
            FfiConverterTypeFFIUri.allocationSize(value.`sourceUri`) +
            FfiConverterTypeFFIUriPackageOrWrapper.allocationSize(value.`result`) +
            FfiConverterOptionalString.allocationSize(value.`description`) +
            FfiConverterOptionalSequenceTypeFFIUriResolutionStep.allocationSize(value.`subHistory`)
    )

    override fun write(value: FfiUriResolutionStep, buf: ByteBuffer) {
        FfiConverterTypeFFIUri.write(value.`sourceUri`, buf)
        FfiConverterTypeFFIUriPackageOrWrapper.write(value.`result`, buf)
        FfiConverterOptionalString.write(value.`description`, buf)
        // subHistory is written last, so any nested steps end this record's bytes.
        FfiConverterOptionalSequenceTypeFFIUriResolutionStep.write(value.`subHistory`, buf)
    }
}
