package uniffi.polywrap_native

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of every Kotlin object that holds a pointer to a native object; destroy or close frees it
 * once.
 */
abstract class FFIObject(protected val pointer: Pointer) : Disposable, AutoCloseable {
    private val wasDestroyed = AtomicBoolean(false)

    protected abstract fun freeRustArcPtr()

    override fun destroy() {
        // compareAndSet lets only the first of repeated or concurrent calls free the native
        // object.
        if (wasDestroyed.compareAndSet(false, true)) {
            freeRustArcPtr()
        }
    }

    /**
     * close is destroy, so a use block frees the pointer.
     */
    override fun close() = destroy()

    internal fun <R> callWithPointer(block: (ptr: Pointer) -> R): R = block(this.pointer)
}
