package at.privatra.sdk.bluecodesdk.rust.extenstions

/**
 * Converts a color number to a string representation of the color as a hex
 * value without the alpha channel.
 *
 * @param[usePrefix] indicates whether the string should be prefixed with a
 * hash (true) or not (false) defaults to false.
 * @return a string representation of the color as a hex value without alpha.
 */
fun Int.toHexColorStringWithoutAlpha(usePrefix: Boolean = false): String {
    // force the alpha byte so the hex string always has eight digits
    return if (usePrefix) {
        "#" + Integer.toHexString(this or -0x1000000).substring(2)
    } else {
        // E.g. 0x000080FF becomes "ff0080ff" and dropping the alpha pair gives "0080ff",
        // lowercase.
        Integer.toHexString(this or -0x1000000).substring(2)
    }
}
