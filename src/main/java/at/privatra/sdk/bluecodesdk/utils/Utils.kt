/*
 * Runs a block and turns any thrown Exception into null, while Errors still propagate.
 */
package at.privatra.sdk.bluecodesdk.utils

inline fun <T> tryOrNull(block: () -> T) : T? {
    return try {
        block.invoke()
    } catch (e: Exception) {
        null
    }
}

suspend inline fun <T> awaitTryOrNull(block: suspend () -> T): T? {
    return try {
        block.invoke()
    } catch (e: Exception) {
        null
    }
}
