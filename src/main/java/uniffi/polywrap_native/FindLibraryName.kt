package uniffi.polywrap_native

/**
 * The system property uniffi.component.NAME.libraryOverride names another library to load.
 */
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName
