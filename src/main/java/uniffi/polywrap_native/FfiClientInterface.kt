/*
 * Declares what a client offers: invoking a method by URI or through a given wrapper, loading
 * wrappers, resolving URIs, and looking up implementations, interfaces and env bytes. FfiClient
 * implements it over a native handle, and only the @Throws-annotated methods declare FfiException.
 */
package uniffi.polywrap_native

interface FfiClientInterface {
    
    @Throws(FfiException::class)
    fun invokeRaw(uri: FfiUri, method: String, args: List<UByte>?, env: List<UByte>?, resolutionContext: FfiUriResolutionContext?): List<UByte>
    @Throws(FfiException::class)
    fun getImplementations(uri: FfiUri, ): List<FfiUri>
    fun getInterfaces(): Map<String, List<FfiUri>>?
    fun getEnvByUri(uri: FfiUri, ): List<UByte>?
    fun asInvoker(): FfiInvoker
    @Throws(FfiException::class)
    fun invokeWrapperRaw(wrapper: FfiWrapper, uri: FfiUri, method: String, args: List<UByte>?, env: List<UByte>?, resolutionContext: FfiUriResolutionContext?): List<UByte>
    @Throws(FfiException::class)
    fun loadWrapper(uri: FfiUri, resolutionContext: FfiUriResolutionContext?): FfiWrapper
    @Throws(FfiException::class)
    fun tryResolveUri(uri: FfiUri, resolutionContext: FfiUriResolutionContext?): FfiUriPackageOrWrapper

    
}
