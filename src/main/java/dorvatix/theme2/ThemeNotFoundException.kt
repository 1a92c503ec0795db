package dorvatix.theme2

/**
 * The exception thrown when the specified theme is not found.
 */
class ThemeNotFoundException : Exception("Theme not found")
