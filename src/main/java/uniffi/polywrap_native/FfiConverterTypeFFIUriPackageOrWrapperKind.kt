/*
 * Serializes the FfiUriPackageOrWrapperKind enum as a 4-byte int that holds the constant's ordinal
 * plus one.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

public object FfiConverterTypeFFIUriPackageOrWrapperKind : FfiConverterRustBuffer<FfiUriPackageOrWrapperKind> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 0, a negative number or one above the constant count gives an
        // out-of-range index, which is rethrown below.
        FfiUriPackageOrWrapperKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: FfiUriPackageOrWrapperKind) = 4

    override fun write(value: FfiUriPackageOrWrapperKind, buf: ByteBuffer) {
        // For example, ordinal 2 is written as 3, and read subtracts one to get index 2 back.
        buf.putInt(value.ordinal + 1)
    }
}
