/*
 * Builds a client from a config that maps one URI to a Kotlin-written wrapper and redirects a
 * second URI to it. It then invokes the redirected URI with UTF-8 bytes and prints the decoded
 * reply. The resolution context passed into invokeRaw gathers the steps taken, which are printed
 * afterwards.
 */
import uniffi.polywrap_native.FfiBuilderConfig
import uniffi.polywrap_native.FfiInvoker
import uniffi.polywrap_native.FfiUriPackageOrWrapperKind
import uniffi.polywrap_native.FfiUriResolutionContext
import uniffi.polywrap_native.FfiWrapper
import uniffi.polywrap_native.IffiWrapper
import uniffi.polywrap_native.ffiUriFromString

/** A wrapper written in Kotlin: greets the name it is given as args. */
class Greeter : IffiWrapper {
    override fun invoke(method: String, args: List<UByte>?, env: List<UByte>?, invoker: FfiInvoker): List<UByte> {
        // With null args the name falls back to "world".
        val name = args?.let { String(it.map(UByte::toByte).toByteArray()) } ?: "world"
        // The method name opens the greeting, so invoking "Hello" with "Kotlin" returns the bytes
        // of "Hello, Kotlin!".
        return "$method, $name!".toByteArray().map(Byte::toUByte)
    }
}

/** Configures a client with the Kotlin wrapper behind a redirect, invokes it and prints what happened. */
fun main() {
    val config = FfiBuilderConfig()
    config.addWrapper(ffiUriFromString("wrap://example/greeter"), FfiWrapper(Greeter()))
    config.addRedirect(ffiUriFromString("example/hello"), ffiUriFromString("wrap://example/greeter"))
    val client = config.build()

    val context = FfiUriResolutionContext()
    val args = "Kotlin".toByteArray().map(Byte::toUByte)
    // Invokes the redirect source rather than the wrapper's URI, so resolution passes through the
    // redirect; env is null.
    val result = client.invokeRaw(ffiUriFromString("example/hello"), "Hello", args, null, context)
    println("result: " + String(result.map(UByte::toByte).toByteArray()))

    println("resolution history:")
    for (step in context.getHistory()) {
        // Only a URI result is printed as a URI; a package or wrapper shows its kind name, e.g.
        // WRAPPER.
        val target = step.result.getKind().let { if (it == FfiUriPackageOrWrapperKind.URI) step.result.asUri().toStringUri() else it.name }
        println("  ${step.description}: ${step.sourceUri.toStringUri()} -> $target")
    }
}
