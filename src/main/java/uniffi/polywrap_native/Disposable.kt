package uniffi.polywrap_native

/**
 * Something that holds native resources and releases them on destroy.
 */
interface Disposable {
    fun destroy()

    companion object {
        /**
         * Destroys each argument that is Disposable, and each one inside a list argument.
         */
        fun destroy(vararg args: Any?) {
            // Lists are flattened recursively; null and any value that is not Disposable are
            // skipped.
            args.forEach {
                when (it) {
                    is Disposable -> it.destroy()
                    is List<*> -> destroy(*it.toTypedArray())
                }
            }
        }
    }
}
