package uniffi.polywrap_native

import com.sun.jna.Pointer

internal class ForeignCallbackTypeIFFIWrapPackage : ForeignCallback {
    /**
     * No arguments; the created wrapper goes back as its pointer, which native code borrows.
     */
    override fun invoke(handle: Long, method: Int, argsData: Pointer, argsLen: Int, outBuf: RustBufferByReference): Int =
        FfiConverterTypeIFFIWrapPackage.handleCall(handle, method, outBuf) { wrapPackage ->
            val wrapper = wrapPackage.createWrapper()
            // Eight bytes hold the wrapper's pointer; native code borrows it rather than taking it
            // over.
            RustBuffer.alloc(8).also { FfiConverterTypeFFIWrapper.write(wrapper, it.asByteBuffer()!!) }
        }
}
