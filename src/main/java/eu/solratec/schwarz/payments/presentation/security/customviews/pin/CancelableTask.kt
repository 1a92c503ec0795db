package eu.solratec.schwarz.payments.presentation.security.customviews.pin

// Runs its run action until finished; finishOnce() fires the finish action only once until reset().
class CancelableTask : Runnable {

    /**
     * This flag stays set until reset(), so run() becomes a no-op after finishOnce and the finish
     * action cannot repeat.
     */
    private var fired = false

    private var runAction: (CancelableTask) -> Unit = {}

    private var finishAction: (CancelableTask) -> Unit = {}

    fun finishOnce() {
        if (!fired) {
            fired = true
            finishAction(this)
        }
    }

    fun setFinishAction(action: (CancelableTask) -> Unit) {
        this.finishAction = action
    }

    fun setRunAction(action: (CancelableTask) -> Unit) {
        this.runAction = action
    }

    fun reset() {
        fired = false
    }

    override fun run() {
        if (fired) return
        runAction(this)
    }
}
