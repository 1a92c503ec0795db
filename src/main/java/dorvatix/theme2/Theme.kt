package dorvatix.theme2

/**
 * The tenant brand ThemeResolver resolves colours for (SchwarzEmobSDK sets it from the host's tender).
 */
enum class Theme {
    LIDL,
    ZALRELIO
}
