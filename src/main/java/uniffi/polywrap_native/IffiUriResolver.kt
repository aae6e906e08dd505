package uniffi.polywrap_native

/**
 * A resolver written in Kotlin, handed to native code through FfiUriResolver(resolver).
 */
typealias IffiUriResolver = FfiUriResolverInterface
