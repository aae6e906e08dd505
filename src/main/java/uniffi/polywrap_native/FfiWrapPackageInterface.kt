/*
 * Declares wrapper creation, implemented by FfiWrapPackage; it may throw FfiException.
 */
package uniffi.polywrap_native

interface FfiWrapPackageInterface {
    @Throws(FfiException::class)
    fun `createWrapper`(): FfiWrapper
}
