/*
 * Converts FfiException values to and from the tagged byte layout used for errors crossing the
 * FFI. Each variant is named by a 4-byte Int tag from 1 to 16, followed by its fields, encoded by
 * FfiConverterString or FfiConverterMapStringString. write emits the tag and then the fields, and
 * read consumes them in that same order. allocationSize gives the room write needs, so a buffer
 * can be sized before writing. The tag numbers and field orders in read and write must match
 * variant by variant, or read misparses everything after the tag.
 */
package uniffi.polywrap_native

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeFFIError : FfiConverterRustBuffer<FfiException> {
    /**
     * Reading starts at the buffer's current position and advances it past the tag and every
     * field, so the caller can keep reading whatever follows the error.
     */
    override fun read(buf: ByteBuffer): FfiException {
        
            // The fields after the tag carry no type marker of their own, so this number alone
            // decides how many strings or maps to read. Any tag outside 1..16, including 0 or a
            // negative value, falls to the else branch and throws rather than guessing a layout.
            return when(buf.getInt()) {
            1 -> FfiException.UriParseException(
                err = FfiConverterString.read(buf),
                )
            // RedirectsException is the only variant with a non-string field: err comes first and
            // the resolution stack map second, as write puts them; swapping the order would read
            // map bytes as a string length.
            2 -> FfiException.RedirectsException(
                err = FfiConverterString.read(buf),
                    resolutionStack = FfiConverterMapStringString.read(buf),
                )
            3 -> FfiException.WrapperException(
                err = FfiConverterString.read(buf),
                )
            4 -> FfiException.WrapperCreateException(
                err = FfiConverterString.read(buf),
                )
            // Kotlin evaluates named arguments in the order they are written, so the bytes are
            // consumed as uri, then method, then err, which is exactly the order write emits for
            // tag 5.
            5 -> FfiException.InvokeException(
                uri = FfiConverterString.read(buf),
                    method = FfiConverterString.read(buf),
                    err = FfiConverterString.read(buf),
                )
            // uri is read before err, mirroring write for tag 6.
            6 -> FfiException.LoadWrapperException(
                uri = FfiConverterString.read(buf),
                    err = FfiConverterString.read(buf),
                )
            7 -> FfiException.WasmWrapperException(
                err = FfiConverterString.read(buf),
                )
            8 -> FfiException.ResolutionException(
                err = FfiConverterString.read(buf),
                )
            // This variant's single field is uri rather than err.
            9 -> FfiException.UriNotFoundException(
                uri = FfiConverterString.read(buf),
                )
            10 -> FfiException.MsgpackException(
                err = FfiConverterString.read(buf),
                )
            11 -> FfiException.ManifestException(
                err = FfiConverterString.read(buf),
                )
            12 -> FfiException.FileReadException(
                err = FfiConverterString.read(buf),
                )
            13 -> FfiException.ResolverException(
                err = FfiConverterString.read(buf),
                )
            14 -> FfiException.PluginException(
                err = FfiConverterString.read(buf),
                )
            15 -> FfiException.RuntimeException(
                err = FfiConverterString.read(buf),
                )
            16 -> FfiException.OtherException(
                err = FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
        
    }

    // 4 bytes for the variant tag plus the size of every field
    override fun allocationSize(value: FfiException): Int {
        // For UriParseException with err = "abc", FfiConverterString reserves 4 + 3 * 3 = 13,
        // giving 17 in total, while write actually uses 4 + 4 + 3 = 11 bytes. For string fields
        // the result can therefore exceed the bytes written, so it serves as a capacity, not an
        // exact length.
        return when(value) {
            is FfiException.UriParseException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.RedirectsException -> (
                4 + FfiConverterString.allocationSize(value.err) +
                    FfiConverterMapStringString.allocationSize(value.resolutionStack)
            )
            is FfiException.WrapperException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.WrapperCreateException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.InvokeException -> (
                4 + FfiConverterString.allocationSize(value.uri) +
                    FfiConverterString.allocationSize(value.method) +
                    FfiConverterString.allocationSize(value.err)
            )
            is FfiException.LoadWrapperException -> (
                4 + FfiConverterString.allocationSize(value.uri) +
                    FfiConverterString.allocationSize(value.err)
            )
            is FfiException.WasmWrapperException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.ResolutionException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.UriNotFoundException -> (
                4 + FfiConverterString.allocationSize(value.uri)
            )
            is FfiException.MsgpackException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.ManifestException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.FileReadException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.ResolverException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.PluginException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.RuntimeException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
            is FfiException.OtherException -> (
                4 + FfiConverterString.allocationSize(value.err)
            )
        }
    }

    /**
     * The buffer must already have room for the tag and all fields; if writing runs past the
     * buffer's limit, ByteBuffer throws BufferOverflowException.
     */
    override fun write(value: FfiException, buf: ByteBuffer) {
        when(value) {
            is FfiException.UriParseException -> {
                // Tag numbers here are the ones read dispatches on; changing one on only one side
                // breaks decoding.
                buf.putInt(1)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.RedirectsException -> {
                buf.putInt(2)
                FfiConverterString.write(value.err, buf)
                // The map goes after err, the position read expects for tag 2.
                FfiConverterMapStringString.write(value.resolutionStack, buf)
                Unit
            }
            is FfiException.WrapperException -> {
                buf.putInt(3)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.WrapperCreateException -> {
                buf.putInt(4)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.InvokeException -> {
                buf.putInt(5)
                // The order uri, method, err must match the argument order read uses for tag 5.
                FfiConverterString.write(value.uri, buf)
                FfiConverterString.write(value.method, buf)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.LoadWrapperException -> {
                buf.putInt(6)
                // uri first, then err, as read takes them for tag 6.
                FfiConverterString.write(value.uri, buf)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.WasmWrapperException -> {
                buf.putInt(7)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.ResolutionException -> {
                buf.putInt(8)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.UriNotFoundException -> {
                buf.putInt(9)
                // Tag 9 writes only uri, with no err string.
                FfiConverterString.write(value.uri, buf)
                Unit
            }
            is FfiException.MsgpackException -> {
                buf.putInt(10)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.ManifestException -> {
                buf.putInt(11)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.FileReadException -> {
                buf.putInt(12)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.ResolverException -> {
                buf.putInt(13)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.PluginException -> {
                buf.putInt(14)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.RuntimeException -> {
                buf.putInt(15)
                FfiConverterString.write(value.err, buf)
                Unit
            }
            is FfiException.OtherException -> {
                // 16 is the highest tag. A new variant needs an unused number here, a matching
                // branch in read and a size branch in allocationSize.
                buf.putInt(16)
                FfiConverterString.write(value.err, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
