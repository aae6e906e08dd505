/*
 * Pairs a URI with a wrap package; destroy passes both fields to Disposable.destroy.
 */
package uniffi.polywrap_native

data class FfiUriWrapPackage (
    var `uri`: FfiUri, 
    var `package`: IffiWrapPackage
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`uri`, 
            this.`package`
        )
    }

}
