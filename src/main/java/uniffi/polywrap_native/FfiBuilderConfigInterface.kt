/*
 * Declares what a client config can hold. Envs, interface implementations, wrappers, packages and
 * redirects are each added and removed by URI, while resolvers can only be added. build turns the
 * gathered entries into an FfiClient.
 */
package uniffi.polywrap_native

/**
 * Collects what a client is built from; each getter returns null until something of its kind was
 * added.
 */
interface FfiBuilderConfigInterface {
    /**
     * Map keys come back as strings, not FfiUri objects.
     */
    fun `getInterfaces`(): Map<String, List<FfiUri>>?

    fun `getEnvs`(): Map<String, List<kotlin.UByte>>?

    fun `getWrappers`(): List<FfiUriWrapper>?

    fun `getPackages`(): List<FfiUriWrapPackage>?

    fun `getRedirects`(): Map<String, FfiUri>?

    fun `getResolvers`(): List<FfiUriResolver>?

    fun `addEnv`(`uri`: FfiUri, `env`: List<kotlin.UByte>)

    fun `removeEnv`(`uri`: FfiUri)

    fun `addInterfaceImplementations`(`interfaceUri`: FfiUri, `implementationUris`: List<FfiUri>)

    fun `addInterfaceImplementation`(`interfaceUri`: FfiUri, `implementationUri`: FfiUri)

    fun `removeInterfaceImplementation`(`interfaceUri`: FfiUri, `implementationUri`: FfiUri)

    fun `addWrapper`(`uri`: FfiUri, `wrapper`: FfiWrapper)

    fun `removeWrapper`(`uri`: FfiUri)

    fun `addPackage`(`uri`: FfiUri, `package`: FfiWrapPackage)

    fun `removePackage`(`uri`: FfiUri)

    fun `addRedirect`(`from`: FfiUri, `to`: FfiUri)

    /**
     * A redirect is keyed by its source, so only from is needed to drop it.
     */
    fun `removeRedirect`(`from`: FfiUri)

    fun `addResolver`(`resolver`: FfiUriResolver)

    fun `addSystemDefaults`()

    fun `addWeb3Defaults`()

    fun `build`(): FfiClient
}
