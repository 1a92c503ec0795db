/*
 * Guards a start callback like Blink: onStart fires once until reset, run invokes onTick only
 * while not running, and hidden is a flag the callbacks can read and set.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

class HideNumber : Runnable {

    private var running = false
    var hidden = false
    var onTick: (HideNumber) -> Unit = { _ -> }
    var onStart: (HideNumber) -> Unit = { _ -> }

    fun start() {
        if (!running) {
            running = true
            onStart.invoke(this)
        }
    }

    fun reset() {
        running = false
    }

    override fun run() {
        if (!running) {
            onTick.invoke(this)
        }
    }
}
