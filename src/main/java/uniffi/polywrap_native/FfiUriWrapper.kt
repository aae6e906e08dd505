/*
 * Pairs a URI with a wrapper; destroy passes both fields to Disposable.destroy.
 */
package uniffi.polywrap_native

data class FfiUriWrapper (
    var `uri`: FfiUri, 
    var `wrapper`: FfiWrapper
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`uri`, 
            this.`wrapper`
        )
    }

}
