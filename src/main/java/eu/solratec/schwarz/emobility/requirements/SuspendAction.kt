/*
 * Suspending call that yields a Valid token, or an Error with its message.
 */
package eu.solratec.schwarz.emobility.requirements

interface SuspendAction {
    suspend fun invoke(): SchwarzEmobAccessTokenResult
}
