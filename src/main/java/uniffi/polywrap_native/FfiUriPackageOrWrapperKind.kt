package uniffi.polywrap_native

/**
 * What a resolution ended in; the order is the native side's, 1-based.
 */
enum class FfiUriPackageOrWrapperKind {
    /**
     * Keep this order: native codes 1, 2 and 3 stand for URI, PACKAGE and WRAPPER.
     */
    URI, PACKAGE, WRAPPER
}
