/*
 * Defines the calls FfiInvoker exposes. Nullable results mark an absent interface map or env, and
 * only invokeRaw and getImplementations declare FfiException.
 */
package uniffi.polywrap_native

interface FfiInvokerInterface {
    
    @Throws(FfiException::class)
    fun `invokeRaw`(`uri`: FfiUri, `method`: kotlin.String, `args`: List<kotlin.UByte>?, `env`: List<kotlin.UByte>?, `resolutionContext`: FfiUriResolutionContext?): List<kotlin.UByte>
    
    @Throws(FfiException::class)
    fun `getImplementations`(`uri`: FfiUri): List<FfiUri>
    
    fun `getInterfaces`(): Map<kotlin.String, List<FfiUri>>?
    
    fun `getEnvByUri`(`uri`: FfiUri): List<kotlin.UByte>?
    
}
