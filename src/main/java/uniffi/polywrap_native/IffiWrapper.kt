package uniffi.polywrap_native

/**
 * A wrapper written in Kotlin, handed to native code through FfiWrapper(wrapper).
 */
typealias IffiWrapper = FfiWrapperInterface
