package uniffi.polywrap_native

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Hands Kotlin implementations of a callback interface to native code as handles: each lower
 * registers the object under a new handle, which stays valid until native code releases it.
 */
internal abstract class FfiConverterCallbackInterface<CallbackInterface>(
    protected val foreignCallback: ForeignCallback
) : FfiConverter<CallbackInterface, Long> {
    /**
     * A concurrent map and an atomic counter let lower and handleCall run on different threads.
     */
    private val handleMap = ConcurrentHashMap<Long, CallbackInterface>()
    /**
     * Handles start at 1, so 0 is never handed out.
     */
    private val lastHandle = AtomicLong(0)

    internal abstract fun register(lib: _UniFFILib)

    /**
     * A handle already released through method 0, or never issued, throws.
     */
    override fun lift(value: Long): CallbackInterface =
        handleMap[value] ?: throw InternalException("no callback object for handle $value")

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun lower(value: CallbackInterface): Long =
        lastHandle.incrementAndGet().also { handleMap[it] = value }

    /**
     * A handle is one Long, 8 bytes.
     */
    override fun allocationSize(value: CallbackInterface) = 8

    override fun write(value: CallbackInterface, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    /**
     * Serves one call of the ForeignCallback: method 0 drops the handle, any other runs call on the
     * object and puts its lowered result, or the error it threw, in outBuf.
     */
    internal fun handleCall(handle: Long, method: Int, outBuf: RustBufferByReference, call: (CallbackInterface) -> RustBuffer.ByValue): Int {
        // After this, lift of the same handle throws.
        if (method == 0) {
            handleMap.remove(handle)
            return 0
        }
        return try {
            outBuf.setValue(call(lift(handle)))
            0
        } catch (e: FfiException) {
            outBuf.setValue(FfiConverterTypeFFIError.lower(e))
            1
        } catch (e: Throwable) {
            // Anything else becomes its message, or toString when the message is null, with status
            // 2.
            outBuf.setValue(FfiConverterString.lower(e.message ?: e.toString()))
            2
        }
    }
}
