/*
 * Records one URI resolution step: the source URI, its result, an optional description and
 * optional nested steps of the same type.
 */
package uniffi.polywrap_native

data class FfiUriResolutionStep (
    var `sourceUri`: FfiUri, 
    var `result`: FfiUriPackageOrWrapper, 
    var `description`: kotlin.String?, 
    var `subHistory`: kotlin.collections.List<FfiUriResolutionStep>?
) : Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`sourceUri`, 
            this.`result`, 
            this.`description`, 
            this.`subHistory`
        )
    }

}
