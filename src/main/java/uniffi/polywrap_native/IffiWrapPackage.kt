package uniffi.polywrap_native

/**
 * A package written in Kotlin, handed to native code through FfiWrapPackage(wrapper).
 */
typealias IffiWrapPackage = FfiWrapPackageInterface
