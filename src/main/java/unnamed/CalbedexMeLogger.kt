/*
 * Singleton with info, debug and warning calls; instance returns the object itself.
 */
package unnamed

object CalbedexMeLogger {
    val instance: CalbedexMeLogger get() = this

    fun logInfo(message: String) {
    }

    fun logDebug(message: String) {
    }

    fun logWarning(message: String) {
    }
}
