/*
 * Declares the resolution contract that FfiUriResolver implements; calls may throw FfiException.
 */
package uniffi.polywrap_native

interface FfiUriResolverInterface {
    @Throws(FfiException::class)
    fun `tryResolveUri`(`uri`: FfiUri, `invoker`: FfiInvoker, `resolutionContext`: FfiUriResolutionContext): FfiUriPackageOrWrapper
}
