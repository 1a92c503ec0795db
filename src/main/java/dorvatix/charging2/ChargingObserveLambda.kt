/*
 * Subscribes to the presenter's user configuration stream and hands each emitted Stampcard to the
 * presenter's configuration loader.
 */
package dorvatix.charging2

import kotlinx.coroutines.flow.collectLatest
import dorvatix.charging2.OnboardingPresenter.OnboardingAction
import dorvatix.stampcard.Stampcard

internal class ChargingObserveLambda(private val controller: OnboardingPresenter) {
    suspend fun invoke() {
        // collectLatest cancels an unfinished emit when a newer stampcard arrives, so only the
        // newest load can finish; this call suspends until the flow ends.
        controller.getUserConfigurationUseCase().collectLatest(Collector(controller)::emit)
    }

    internal class Collector(private val controller: OnboardingPresenter) {
        // Reloads only while the screen is waiting for a refresh.
        suspend fun emit(stampcard: Stampcard) {
            if (controller.state.value == OnboardingAction.Refresh) {
                controller.loadConfiguration(controller, stampcard)
            }
        }
    }
}
