/*
 * Builds a BCUiScanViewModel for Koin from the UI-state and settings repositories found in the
 * scope, ignoring the parameters holder.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BCUiScanViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The result is typed as ViewModel, so callers of this function see only the base type, not
     * BCUiScanViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val uiStateRepository: UiStateRepository = scope.get()
        val settingsRepository: SettingsRepository = scope.get()
        return BCUiScanViewModel(
            uiStateRepository = uiStateRepository,
            settingsRepository = settingsRepository,
        )
    }
}
