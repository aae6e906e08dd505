/*
 * Declares invoking a method by name with optional args and env bytes, returning result bytes.
 */
package uniffi.polywrap_native

interface FfiWrapperInterface {
    @Throws(FfiException::class)
    fun `invoke`(`method`: kotlin.String, `args`: kotlin.collections.List<kotlin.UByte>?, `env`: kotlin.collections.List<kotlin.UByte>?, `invoker`: FfiInvoker): kotlin.collections.List<kotlin.UByte>
}
