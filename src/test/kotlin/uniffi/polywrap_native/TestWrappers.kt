package uniffi.polywrap_native

fun uri(text: String) = ffiUriFromString(text)

/**
 * Kotlin's toByteArray encodes as UTF-8, the same charset text decodes with.
 */
fun bytes(text: String) = text.toByteArray().map { it.toUByte() }

fun text(bytes: List<UByte>) = String(bytes.map { it.toByte() }.toByteArray())

/** A Kotlin wrapper made of a function, handed to the library as FfiWrapper. */
fun wrapper(invoke: (method: String, args: List<UByte>?, env: List<UByte>?, invoker: FfiInvoker) -> List<UByte>) =
    FfiWrapper(object : IffiWrapper {
        override fun invoke(method: String, args: List<UByte>?, env: List<UByte>?, invoker: FfiInvoker) =
            invoke(method, args, env, invoker)
    })

/** Answers "method(args)[env]" as text. */
fun echoWrapper() = wrapper { method, args, env, _ -> bytes("$method(${args?.let(::text)})[${env?.let(::text)}]") }

/**
 * Wraps a function as a package; each createWrapper call runs it again.
 */
fun packageOf(create: () -> FfiWrapper) = FfiWrapPackage(object : IffiWrapPackage {
    override fun createWrapper() = create()
})
