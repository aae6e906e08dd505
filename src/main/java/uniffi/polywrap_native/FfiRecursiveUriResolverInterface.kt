package uniffi.polywrap_native

/**
 * Contract for resolving a uri into a package or wrapper, given an invoker.
 */
interface FfiRecursiveUriResolverInterface {
    
    @Throws(FfiException::class)
    fun `tryResolveUri`(`uri`: FfiUri, `invoker`: FfiInvoker, `resolutionContext`: FfiUriResolutionContext): FfiUriPackageOrWrapper
    
}
