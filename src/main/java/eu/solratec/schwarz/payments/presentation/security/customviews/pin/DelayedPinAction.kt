/*
 * Runs runAction each time run is called until finish marks it executed and calls finishAction
 * once, and reset lets it run again.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

class DelayedPinAction : Runnable {
    var enabled: Boolean = false
    private var executed = false
    var runAction: (DelayedPinAction) -> Unit = {}
    var finishAction: (DelayedPinAction) -> Unit = {}

    fun finish() {
        if (!executed) {
            executed = true
            finishAction(this)
        }
    }

    fun reset() {
        executed = false
    }

    override fun run() {
        if (executed) {
            return
        }

        runAction(this)
    }
}
