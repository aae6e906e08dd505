/*
 * Checks how URIs resolve to a URI, wrapper or package result, both through a client's
 * tryResolveUri and through resolvers written in Kotlin or built by the library, and what an
 * FfiUriResolutionContext records along the way. The shared client, source, holds only the echo
 * wrapper. hopResolver turns a map of uri strings into a resolver that answers each call with one
 * hop resolved in source, which lets tests build chains and loops. Results are inspected through
 * getKind and the as calls, and the context test checks which fields its sub contexts copy.
 */
package uniffi.polywrap_native

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ResolutionTest {
    /** Holds the echo wrapper at ens/echo; resolving anything else here gives back a URI result. */
    private val source = FfiBuilderConfig().apply { addWrapper(uri("ens/echo"), echoWrapper()) }.build()

    /** A Kotlin resolver that answers a uri in hops with the result of resolving its target in source. */
    private fun hopResolver(hops: Map<String, String>) = FfiUriResolver(object : IffiUriResolver {
        // The invoker and context are ignored. An unmapped uri is resolved as itself, so the
        // result is a URI result naming that same uri. A mapped uri comes back as whatever source
        // makes of its target: ens/echo gives a wrapper, anything else a URI.
        override fun tryResolveUri(uri: FfiUri, invoker: FfiInvoker, resolutionContext: FfiUriResolutionContext) =
            source.tryResolveUri(uri(hops[uri.toStringUri()] ?: uri.toStringUri()), null)
    })

    @Test
    fun `each kind of result is read back through its as call, and only through it`() {
        val kotlinPackage = object : IffiWrapPackage {
            override fun createWrapper() = echoWrapper()
        }
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/w"), echoWrapper())
        config.addPackage(uri("ens/p"), FfiWrapPackage(kotlinPackage))
        config.addPackage(uri("ens/wasm"), ffiWrapPackageFromBytecode(ClientTest.WASM_HEADER))
        val client = config.build()

        // A uri that nothing is configured for still resolves, to a URI result of itself.
        val none = client.tryResolveUri(uri("ens/none"), null)
        assertEquals(FfiUriPackageOrWrapperKind.URI, none.getKind())
        assertEquals("wrap://ens/none", none.asUri().toStringUri())

        val wrapper = client.tryResolveUri(uri("ens/w"), null)
        assertEquals(FfiUriPackageOrWrapperKind.WRAPPER, wrapper.getKind())
        // A wrapper result carries the uri it was found at and a wrapper that can be invoked at
        // once.
        assertEquals("wrap://ens/w", wrapper.asWrapper().uri.toStringUri())
        assertEquals("m(null)[null]", text(wrapper.asWrapper().wrapper.invoke("m", null, null, client.asInvoker())))

        val pkg = client.tryResolveUri(uri("ens/p"), null)
        assertEquals(FfiUriPackageOrWrapperKind.PACKAGE, pkg.getKind())
        assertEquals("wrap://ens/p", pkg.asPackage().uri.toStringUri())
        // A Kotlin package comes back as the same object that was added.
        assertTrue(pkg.asPackage().`package` === kotlinPackage)

        // Each as call meant for another kind throws ResolutionException, and the bytecode
        // package's result refuses asPackage as well.
        val wrong = listOf(wrapper::asUri, wrapper::asPackage, none::asWrapper, pkg::asWrapper,
            client.tryResolveUri(uri("ens/wasm"), null)::asPackage)
        for (read in wrong) {
            assertFailsWith<FfiException.ResolutionException> { read() }
        }
    }

    @Test
    fun `a Kotlin resolver in the config answers for its uris, and the client invokes through it`() {
        val config = FfiBuilderConfig()
        config.addResolver(hopResolver(mapOf("wrap://custom/a" to "wrap://custom/b", "wrap://custom/b" to "wrap://ens/echo")))
        config.addEnv(uri("custom/a"), bytes("requested env"))
        val client = config.build()
        // custom/a hops to custom/b and then to ens/echo, yet the env used is the one configured
        // at the requested custom/a.
        assertEquals("m(x)[requested env]", text(client.invokeRaw(uri("custom/a"), "m", bytes("x"), null, null)))
        // A uri the resolver has no hop for stays a URI result.
        assertEquals(FfiUriPackageOrWrapperKind.URI, client.tryResolveUri(uri("custom/other"), null).getKind())

        // Called on its own, the listed resolver answers one hop only, so custom/a gives the URI
        // custom/b rather than the wrapper.
        val listed = config.getResolvers()!!.single()
        val answer = listed.tryResolveUri(uri("custom/a"), client.asInvoker(), FfiUriResolutionContext())
        assertEquals("wrap://custom/b", answer.asUri().toStringUri())
    }

    @Test
    fun `a recursive resolver follows a chain of answers and stops on a loop`() {
        val invoker = source.asInvoker()
        // In FfiRecursiveUriResolver, the resolver is asked again with each URI answer until it
        // reaches the wrapper. An unmapped uri ends at itself.
        val chain = FfiRecursiveUriResolver(hopResolver(mapOf("wrap://custom/a" to "wrap://custom/b", "wrap://custom/b" to "wrap://ens/echo")))
        val result = chain.tryResolveUri(uri("custom/a"), invoker, FfiUriResolutionContext())
        assertEquals("wrap://ens/echo", result.asWrapper().uri.toStringUri())
        val unknown = chain.tryResolveUri(uri("custom/none"), invoker, FfiUriResolutionContext())
        assertEquals("wrap://custom/none", unknown.asUri().toStringUri())

        // x and y answer with each other, so the resolver stops with RedirectsException, and its
        // stack holds both hops.
        val loop = FfiRecursiveUriResolver(hopResolver(mapOf("wrap://custom/x" to "wrap://custom/y", "wrap://custom/y" to "wrap://custom/x")))
        val e = assertFailsWith<FfiException.RedirectsException> { loop.tryResolveUri(uri("custom/x"), invoker, FfiUriResolutionContext()) }
        assertEquals(mapOf("wrap://custom/x" to "wrap://custom/y", "wrap://custom/y" to "wrap://custom/x"), e.resolutionStack)
    }

    @Test
    fun `a static resolver answers for the uris of its map and refuses a bad key`() {
        val echo = source.tryResolveUri(uri("ens/echo"), null)
        val static = FfiStaticUriResolver(mapOf("ens/known" to echo))
        val invoker = source.asInvoker()
        val known = static.tryResolveUri(uri("wrap://ens/known"), invoker, FfiUriResolutionContext())
        // The stored result is returned as it is, so it names ens/echo rather than the uri that
        // was asked for.
        assertEquals("wrap://ens/echo", known.asWrapper().uri.toStringUri())
        val other = static.tryResolveUri(uri("ens/other"), invoker, FfiUriResolutionContext())
        assertEquals("wrap://ens/other", other.asUri().toStringUri())
        assertFailsWith<FfiException.UriParseException> { FfiStaticUriResolver(mapOf("not a uri" to echo)) }
    }

    @Test
    fun `a context keeps what is set and tracked, and its sub contexts copy what they should`() {
        val context = FfiUriResolutionContext()
        // The entry that does not parse is dropped from the path, and setStartResolving appends
        // ens/b.
        context.setResolutionPath(listOf("wrap://ens/a", "not a uri"))
        context.setStartResolving(uri("ens/b"))
        assertEquals(listOf("wrap://ens/a", "wrap://ens/b"), context.getResolutionPath().map { it.toStringUri() })

        val echo = source.tryResolveUri(uri("ens/echo"), null)
        val inner = FfiUriResolutionStep(uri("ens/in"), echo, null, null)
        context.setHistory(listOf(FfiUriResolutionStep(uri("ens/a"), echo, "first", listOf(inner))))
        // trackStep appends after the history set before, and the nested sub-history survives the
        // round trip.
        context.trackStep(FfiUriResolutionStep(uri("ens/b"), echo, "second", null))
        val history = context.getHistory()
        assertEquals(listOf("first", "second"), history.map { it.description })
        assertEquals("wrap://ens/in", history[0].subHistory!!.single().sourceUri.toStringUri())
        assertEquals(FfiUriPackageOrWrapperKind.WRAPPER, history[1].result.getKind())

        // A sub-history context copies the resolution path but starts with empty history.
        val subHistory = context.createSubHistoryContext()
        assertEquals(listOf("wrap://ens/a", "wrap://ens/b"), subHistory.getResolutionPath().map { it.toStringUri() })
        assertEquals(emptyList(), subHistory.getHistory())

        // A uri marked as resolving is a loop for the client; sub contexts carry the mark.
        context.setResolvingUriMap(mapOf("wrap://ens/echo" to true))
        // A plain sub context starts with an empty path and empty history.
        val sub = context.createSubContext()
        assertEquals(emptyList(), sub.getResolutionPath())
        assertEquals(emptyList(), sub.getHistory())
        assertFailsWith<FfiException.RedirectsException> { source.tryResolveUri(uri("ens/echo"), sub) }
        // setStopResolving clears the mark on the sub context, after which the same uri resolves
        // to its wrapper.
        sub.setStopResolving(uri("ens/echo"))
        assertEquals(FfiUriPackageOrWrapperKind.WRAPPER, source.tryResolveUri(uri("ens/echo"), sub).getKind())
    }

    @Test
    fun `invokeRaw with a context records its hops and path`() {
        val config = FfiBuilderConfig()
        config.addRedirect(uri("ens/start"), uri("ens/echo"))
        config.addWrapper(uri("ens/echo"), echoWrapper())
        val context = FfiUriResolutionContext()
        // Passing a context makes invokeRaw record into it: one step for the redirect, one for the
        // wrapper found and one for the invoke, the last under the requested uri.
        config.build().invokeRaw(uri("ens/start"), "m", null, null, context)
        val history = context.getHistory()
        assertEquals(listOf("redirect", "wrapper", "invoke m"), history.map { it.description })
        assertEquals(listOf("wrap://ens/start", "wrap://ens/echo", "wrap://ens/start"), history.map { it.sourceUri.toStringUri() })
        // The redirect step's result is its target uri, and the path lists each uri visited, in
        // order.
        assertEquals("wrap://ens/echo", history[0].result.asUri().toStringUri())
        assertEquals(listOf("wrap://ens/start", "wrap://ens/echo"), context.getResolutionPath().map { it.toStringUri() })
    }
}
