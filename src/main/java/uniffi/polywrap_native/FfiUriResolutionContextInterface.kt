/*
 * Declares the contract that FfiUriResolutionContext fulfils, so callers can write resolution
 * state, read history and path back, and create child contexts through one interface.
 */
package uniffi.polywrap_native

public interface FfiUriResolutionContextInterface {
    
    fun setResolutionPath(`resolutionPath`: List<String>)
    
    fun setHistory(`history`: List<FfiUriResolutionStep>)
    
    fun setResolvingUriMap(`resolvingUriMap`: Map<String, Boolean>)
    
    fun setStartResolving(`uri`: FfiUri)
    
    fun setStopResolving(`uri`: FfiUri)
    
    fun trackStep(`step`: FfiUriResolutionStep)
    
    fun getHistory(): List<FfiUriResolutionStep>
    
    fun getResolutionPath(): List<FfiUri>
    
    fun createSubHistoryContext(): FfiUriResolutionContext
    
    fun createSubContext(): FfiUriResolutionContext
    
}
