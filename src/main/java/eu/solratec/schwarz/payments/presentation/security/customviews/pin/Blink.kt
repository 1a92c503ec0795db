/*
 * Guards a start callback so onStart fires once until reset is called; as a Runnable, run invokes
 * onTick only while not started, or after reset.
 */
package eu.solratec.schwarz.payments.presentation.security.customviews.pin

class Blink : Runnable {
    private var running = false

    var onTick: (Blink) -> Unit = { _ -> }
    var onStart: (Blink) -> Unit = { _ -> }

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
