/*
 * Exercises the generated polywrap_native bindings end to end from Kotlin: URIs are parsed with
 * uri(), configs are filled through FfiBuilderConfig and frozen into a client by build(), and
 * Kotlin wrappers and packages made by the TestWrappers helpers are invoked through that client.
 * Each test starts from a fresh config, so the tests share no state except the WASM_HEADER
 * constant. Most assertions compare text, because echoWrapper's reply spells out the method, args
 * and env it received, and text() turns the returned bytes back into a string that shows all three
 * in one value.
 */
package uniffi.polywrap_native

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ClientTest {
    @Test
    fun `the library loads and a config builds a client`() {
        val client = FfiBuilderConfig().build()
        // A client built from an empty config reports its interfaces as null, not as an empty map.
        assertNull(client.getInterfaces())
    }

    @Test
    fun `uris parse with or without the scheme and leading slashes`() {
        for (text in listOf("wrap://ens/wraps.eth:x", "ens/wraps.eth:x", "//ens/wraps.eth:x", "/wrap://ens/wraps.eth:x")) {
            val parsed = uri(text)
            assertEquals("wrap://ens/wraps.eth:x", parsed.toStringUri())
            assertEquals("ens", parsed.authority())
            assertEquals("wraps.eth:x", parsed.path())
        }
        // The authority is only the first segment. Every later slash stays in the path, so
        // ipfs/Qm1/sub/path splits into ipfs and Qm1/sub/path.
        val nested = uri("ipfs/Qm1/sub/path")
        assertEquals("ipfs" to "Qm1/sub/path", nested.authority() to nested.path())
        // An FfiUri built directly hands back its three strings exactly as given, with none of the
        // normalisation or checking that uri() applies.
        val given = FfiUri("a", "b", "c")
        assertEquals(listOf("a", "b", "c"), listOf(given.authority(), given.path(), given.toStringUri()))
    }

    @Test
    fun `malformed uris are refused`() {
        // Each input must fail to parse, and the error text must quote the input that was refused.
        for (text in listOf("", "wrap://", "ens", "ens/", "x/path", "Ens/path", "e\$s/path", "ens/wrap://x/y")) {
            val e = assertFailsWith<FfiException.UriParseException>(text) { uri(text) }
            assertTrue(text in e.err, e.err)
        }
    }

    @Test
    fun `each kind of config entry is added, read back and removed`() {
        val config = FfiBuilderConfig()
        // A fresh config returns null from every getter rather than empty collections.
        assertEquals(listOf(null, null, null, null, null, null),
            listOf(config.getEnvs(), config.getInterfaces(), config.getWrappers(), config.getPackages(), config.getRedirects(), config.getResolvers()))

        config.addEnv(uri("ens/a"), bytes("old"))
        config.addEnv(uri("ens/a"), bytes("env"))
        assertEquals(mapOf("wrap://ens/a" to bytes("env")), config.getEnvs())
        config.removeEnv(uri("ens/a"))
        // Once the last entry is removed, the getter returns an empty map rather than null.
        assertEquals(emptyMap(), config.getEnvs())

        // Implementations keep their insertion order, and adding ens/x again does not duplicate
        // it, so the list reads x, y, z.
        config.addInterfaceImplementations(uri("ens/i"), listOf(uri("ens/x"), uri("ens/y")))
        config.addInterfaceImplementation(uri("ens/i"), uri("ens/x"))
        config.addInterfaceImplementation(uri("ens/i"), uri("ens/z"))
        assertEquals(listOf("wrap://ens/x", "wrap://ens/y", "wrap://ens/z"), config.getInterfaces()!!["wrap://ens/i"]!!.map { it.toStringUri() })
        // Removing one implementation leaves the others in their order.
        config.removeInterfaceImplementation(uri("ens/i"), uri("ens/y"))
        assertEquals(listOf("wrap://ens/x", "wrap://ens/z"), config.getInterfaces()!!["wrap://ens/i"]!!.map { it.toStringUri() })

        config.addWrapper(uri("ens/w"), echoWrapper())
        // getWrappers yields uri and wrapper pairs, and single() also checks that exactly one pair
        // is listed.
        val (wrapperUri, wrapper) = config.getWrappers()!!.single()
        assertEquals("wrap://ens/w", wrapperUri.toStringUri())
        // The listed wrapper can be called directly. With no env argument it sees null for both
        // args and env.
        assertEquals("m(null)[null]", text(wrapper.invoke("m", null, null, FfiBuilderConfig().build().asInvoker())))
        config.removeWrapper(uri("ens/w"))
        assertEquals(emptyList(), config.getWrappers())

        // This Kotlin object is wrapped in FfiWrapPackage so that its identity can be checked
        // after the round trip.
        val kotlinPackage = object : IffiWrapPackage {
            override fun createWrapper() = echoWrapper()
        }
        config.addPackage(uri("ens/p"), FfiWrapPackage(kotlinPackage))
        config.addPackage(uri("ens/wasm"), ffiWrapPackageFromBytecode(WASM_HEADER))
        // The bytecode package added at ens/wasm is not listed by getPackages, so single() finds
        // only ens/p, and the Kotlin package comes back as the very object that was added.
        val listed = config.getPackages()!!.single()
        assertEquals("wrap://ens/p", listed.uri.toStringUri())
        assertTrue(listed.`package` === kotlinPackage)
        config.removePackage(uri("ens/p"))
        config.removePackage(uri("ens/wasm"))
        assertEquals(emptyList(), config.getPackages())

        config.addRedirect(uri("ens/from"), uri("ens/to"))
        assertEquals("wrap://ens/to", config.getRedirects()!!["wrap://ens/from"]!!.toStringUri())
        config.removeRedirect(uri("ens/from"))
        assertEquals(emptyMap(), config.getRedirects())
    }

    @Test
    fun `a built client keeps the config it was built from`() {
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/w"), echoWrapper())
        config.addEnv(uri("ens/w"), bytes("first"))
        val client = config.build()
        // build() snapshots the config. Removing the wrapper and replacing the env afterwards
        // leaves the client invoking the old wrapper with the old env, first.
        config.removeWrapper(uri("ens/w"))
        config.addEnv(uri("ens/w"), bytes("second"))
        assertEquals("m(null)[first]", text(client.invokeRaw(uri("ens/w"), "m", null, null, null)))
        assertEquals(bytes("first"), client.getEnvByUri(uri("ens/w")))
    }

    @Test
    fun `system and web3 defaults show through the getters`() {
        val config = FfiBuilderConfig()
        config.addSystemDefaults()
        config.addWeb3Defaults()
        // Each defaults call shows up as one redirect, from its defaults uri to a bundle uri,
        // readable through getRedirects like any redirect added by hand.
        assertEquals(mapOf("wrap://defaults/system" to "wrap://defaults/system-bundle", "wrap://defaults/web3" to "wrap://defaults/web3-bundle"),
            config.getRedirects()!!.mapValues { it.value.toStringUri() })
    }

    @Test
    fun `a Kotlin wrapper is invoked by uri with method, args and the configured env`() {
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/echo"), echoWrapper())
        config.addEnv(uri("ens/echo"), bytes("cfg"))
        val client = config.build()
        // With no env argument, the client supplies the env configured for the uri. Null args are
        // shown as null.
        assertEquals("greet(hi)[cfg]", text(client.invokeRaw(uri("ens/echo"), "greet", bytes("hi"), null, null)))
        // An env passed to invokeRaw takes the place of the configured one, so cfg is not seen.
        assertEquals("greet(null)[given]", text(client.invokeRaw(uri("ens/echo"), "greet", null, bytes("given"), null)))
    }

    @Test
    fun `invoke errors name the uri and carry the cause`() {
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/fails"), wrapper { _, _, _, _ -> throw FfiException.WrapperException("boom") })
        config.addWrapper(uri("ens/crashes"), wrapper { _, _, _, _ -> throw IllegalStateException("crash") })
        val client = config.build()

        // For an unknown uri, invokeRaw fails while loading and puts the uri both in its field and
        // in the message. loadWrapper alone reports the same uri as UriNotFoundException.
        val missing = assertFailsWith<FfiException.LoadWrapperException> { client.invokeRaw(uri("ens/unknown"), "m", null, null, null) }
        assertEquals("wrap://ens/unknown", missing.uri)
        assertTrue("wrap://ens/unknown" in missing.err, missing.err)
        assertFailsWith<FfiException.UriNotFoundException> { client.loadWrapper(uri("ens/unknown"), null) }

        // Whatever a wrapper throws, whether an FfiException variant or a plain Kotlin exception,
        // invokeRaw wraps it as InvokeException carrying the uri, the method and the original
        // message.
        val failed = assertFailsWith<FfiException.InvokeException> { client.invokeRaw(uri("ens/fails"), "m", null, null, null) }
        assertEquals(listOf("wrap://ens/fails", "m", "boom"), listOf(failed.uri, failed.method, failed.err))
        val crashed = assertFailsWith<FfiException.InvokeException> { client.invokeRaw(uri("ens/crashes"), "m", null, null, null) }
        assertEquals("crash", crashed.err)
    }

    @Test
    fun `a wrapper's own FfiException comes back from FfiWrapper invoke as that variant`() {
        val invoker = FfiBuilderConfig().build().asInvoker()
        // Called directly rather than through a client, FfiWrapper.invoke passes an FfiException
        // through as the same variant.
        val thrown = assertFailsWith<FfiException.ResolverException> {
            wrapper { _, _, _, _ -> throw FfiException.ResolverException("mine") }.invoke("m", null, null, invoker)
        }
        assertEquals("mine", thrown.err)
        // A plain exception, here the IllegalStateException from error(), comes back as
        // WrapperException with its message.
        val other = assertFailsWith<FfiException.WrapperException> {
            wrapper { _, _, _, _ -> error("plain") }.invoke("m", null, null, invoker)
        }
        assertEquals("plain", other.err)
    }

    @Test
    fun `packages create the wrapper that is invoked, and their failure surfaces`() {
        val config = FfiBuilderConfig()
        config.addPackage(uri("ens/pkg"), packageOf { echoWrapper() })
        config.addPackage(uri("ens/broken"), packageOf { throw FfiException.ManifestException("bad manifest") })
        val client = config.build()
        // The client calls the package's createWrapper and invokes the wrapper it returns.
        assertEquals("run(null)[null]", text(client.invokeRaw(uri("ens/pkg"), "run", null, null, null)))

        // When a package fails to create its wrapper, loadWrapper throws WrapperCreateException
        // and invokeRaw throws LoadWrapperException, both keeping the package's message. Calling
        // createWrapper directly rethrows the original ManifestException.
        val created = assertFailsWith<FfiException.WrapperCreateException> { client.loadWrapper(uri("ens/broken"), null) }
        assertEquals("bad manifest", created.err)
        val invoked = assertFailsWith<FfiException.LoadWrapperException> { client.invokeRaw(uri("ens/broken"), "run", null, null, null) }
        assertEquals("bad manifest", invoked.err)
        assertFailsWith<FfiException.ManifestException> { packageOf { throw FfiException.ManifestException("direct") }.createWrapper() }
    }

    @Test
    fun `redirects lead to their wrapper, and a loop is refused`() {
        val config = FfiBuilderConfig()
        config.addRedirect(uri("ens/a"), uri("ens/b"))
        config.addRedirect(uri("ens/b"), uri("ens/c"))
        config.addWrapper(uri("ens/c"), echoWrapper())
        config.addEnv(uri("ens/c"), bytes("target env"))
        config.addRedirect(uri("ens/x"), uri("ens/y"))
        config.addRedirect(uri("ens/y"), uri("ens/x"))
        val client = config.build()
        // ens/a is followed through ens/b to ens/c, and the wrapper sees the env configured at the
        // final uri.
        assertEquals("m(null)[target env]", text(client.invokeRaw(uri("ens/a"), "m", null, null, null)))

        // x and y redirect to each other, so resolution fails. The error's resolutionStack maps
        // each uri to the one it led to.
        val loop = assertFailsWith<FfiException.RedirectsException> { client.tryResolveUri(uri("ens/x"), null) }
        assertEquals(mapOf("wrap://ens/x" to "wrap://ens/y", "wrap://ens/y" to "wrap://ens/x"), loop.resolutionStack)
    }

    @Test
    fun `a loaded wrapper is invoked directly, and invokeWrapperRaw uses the uri's env`() {
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/echo"), echoWrapper())
        config.addEnv(uri("ens/other"), bytes("other env"))
        val client = config.build()
        val loaded = client.loadWrapper(uri("ens/echo"), null)
        // A loaded wrapper invoked directly gets only the env passed to it, here null.
        assertEquals("m(x)[null]", text(loaded.invoke("m", bytes("x"), null, client.asInvoker())))
        // invokeWrapperRaw takes the env from the uri it is given, not from where the wrapper was
        // loaded, so ens/other's env reaches the echo wrapper.
        assertEquals("m(y)[other env]", text(client.invokeWrapperRaw(loaded, uri("ens/other"), "m", bytes("y"), null, null)))
        // A failure through invokeWrapperRaw is reported under the uri that was passed in.
        val failed = assertFailsWith<FfiException.InvokeException> {
            client.invokeWrapperRaw(wrapper { _, _, _, _ -> throw FfiException.WrapperException("no") }, uri("ens/other"), "m", null, null, null)
        }
        assertEquals("wrap://ens/other", failed.uri)
    }

    @Test
    fun `a wrapper sub-invokes through its invoker, which reads the client's config`() {
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/echo"), echoWrapper())
        // The outer wrapper uses the invoker it is handed to read the interface's implementations
        // and to invoke ens/echo, passing its own args on.
        config.addWrapper(uri("ens/outer"), wrapper { _, args, _, invoker ->
            val impls = invoker.getImplementations(uri("ens/iface")).joinToString { it.toStringUri() }
            bytes("outer<" + text(invoker.invokeRaw(uri("ens/echo"), "inner", args, null, null)) + "> " + impls)
        })
        config.addInterfaceImplementation(uri("ens/iface"), uri("ens/echo"))
        config.addEnv(uri("ens/echo"), bytes("e"))
        val client = config.build()
        // The inner call gets ens/echo's configured env e, so the echo reply appears nested inside
        // outer<...>, followed by the implementation list.
        assertEquals("outer<inner(a)[e]> wrap://ens/echo", text(client.invokeRaw(uri("ens/outer"), "m", bytes("a"), null, null)))

        val invoker = client.asInvoker()
        assertEquals(listOf("wrap://ens/echo"), invoker.getImplementations(uri("ens/iface")).map { it.toStringUri() })
        // An interface with no implementations yields an empty list, not null.
        assertEquals(emptyList(), invoker.getImplementations(uri("ens/none")))
        assertEquals(setOf("wrap://ens/iface"), invoker.getInterfaces()!!.keys)
        assertEquals(bytes("e"), invoker.getEnvByUri(uri("ens/echo")))
        // A uri with no configured env reads back as null.
        assertNull(invoker.getEnvByUri(uri("ens/outer")))
        assertEquals(listOf("wrap://ens/echo"), client.getImplementations(uri("ens/iface")).map { it.toStringUri() })
        assertEquals(setOf("wrap://ens/iface"), client.getInterfaces()!!.keys)
    }

    @Test
    fun `bytecode is accepted only as a WebAssembly module, which this library cannot run`() {
        // The header followed by further bytes is accepted both as a wrapper and as a package.
        // Anything that does not start with it is refused, including no bytes at all.
        val module = WASM_HEADER + bytes("rest")
        val wasm = ffiWrapperFromBytecode(module)
        ffiWrapPackageFromBytecode(module)
        for (bad in listOf(bytes("not wasm"), emptyList())) {
            assertFailsWith<FfiException.WasmWrapperException> { ffiWrapperFromBytecode(bad) }
            assertFailsWith<FfiException.WasmWrapperException> { ffiWrapPackageFromBytecode(bad) }
        }
        val config = FfiBuilderConfig()
        config.addWrapper(uri("ens/wasm"), wasm)
        config.addPackage(uri("ens/wasm-pkg"), ffiWrapPackageFromBytecode(module))
        val client = config.build()
        // Invoking the bytecode wrapper directly fails with WasmWrapperException. Through the
        // client, both the wrapper and the package fail as InvokeException whose message names
        // WebAssembly.
        assertFailsWith<FfiException.WasmWrapperException> { wasm.invoke("m", null, null, client.asInvoker()) }
        for (target in listOf("ens/wasm", "ens/wasm-pkg")) {
            val failed = assertFailsWith<FfiException.InvokeException> { client.invokeRaw(uri(target), "m", null, null, null) }
            assertTrue("WebAssembly" in failed.err, failed.err)
        }
    }

    companion object {
        /**
         * Eight bytes converted to UByte, the element type the bindings use for byte lists;
         * ResolutionTest reuses it for a bytecode package.
         */
        val WASM_HEADER = listOf(0x00, 0x61, 0x73, 0x6D, 0x01, 0x00, 0x00, 0x00).map { it.toUByte() }
    }
}
