/*
 * Lets native code invoke a Kotlin wrapper. handleCall finds it by handle, and the block decodes
 * the big-endian arguments, runs invoke and lowers the returned bytes. Exceptions become status 1
 * or 2.
 */
package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.nio.ByteOrder

internal class ForeignCallbackTypeIFFIWrapper : ForeignCallback {
    /**
     * Arguments: method, optional args, optional env, invoker; the result goes back as bytes.
     */
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int =
        FfiConverterTypeIFFIWrapper.handleCall(handle, method, outBuf) { wrapper ->
            val args = argsData.getByteBuffer(0, argsLen.toLong()).order(ByteOrder.BIG_ENDIAN)
            // The read order must match the order native code wrote them: method, args, env,
            // invoker.
            FfiConverterSequenceUByte.lower(wrapper.invoke(
                FfiConverterString.read(args),
                FfiConverterOptionalSequenceUByte.read(args),
                FfiConverterOptionalSequenceUByte.read(args),
                FfiConverterTypeFFIInvoker.read(args)))
        }
}
