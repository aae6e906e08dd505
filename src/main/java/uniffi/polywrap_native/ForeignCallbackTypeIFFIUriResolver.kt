/*
 * Lets native code call a Kotlin URI resolver. handleCall finds the object by handle, and the
 * block decodes the big-endian arguments, calls tryResolveUri and puts the result in a new buffer.
 * An exception the resolver throws becomes status 1 or 2 inside handleCall.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteOrder

internal class ForeignCallbackTypeIFFIUriResolver : ForeignCallback {
    /**
     * Arguments: uri, invoker, resolution context; the result goes back as its pointer, which
     * native code borrows.
     */
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int =
        FfiConverterTypeIFFIUriResolver.handleCall(handle, method, outBuf) { resolver ->
            val args = argsData.getByteBuffer(0, argsLen.toLong()).order(ByteOrder.BIG_ENDIAN)
            // Arguments must be read in the order native code wrote them: uri, invoker, then
            // context.
            val result = resolver.tryResolveUri(
                FfiConverterTypeFFIUri.read(args),
                FfiConverterTypeFFIInvoker.read(args),
                FfiConverterTypeFFIUriResolutionContext.read(args))
            // The 8 bytes are room for the pointer the converter writes.
            RustBuffer.alloc(8).also { FfiConverterTypeFFIUriPackageOrWrapper.write(result, it.asByteBuffer()!!) }
        }
}
