/*
 * Runs a block and turns any thrown Exception into null, in a suspending form and an inline form;
 * Errors still propagate.
 */
@file:JvmName("UtilsKt")

package at.privatra.sdk.bluecodesdk.utils

suspend fun <T> awaitTryOrNull(block: suspend () -> T): T? {
    return try {
        block()
    } catch (_: Exception) {
        null
    }
}

inline fun <T> tryOrNull(block: () -> T): T? {
    return try {
        block()
    } catch (_: Exception) {
        null
    }
}
