/*
 * Koin definition that builds BCUiScanViewModel from a UiStateRepository and a SettingsRepository
 * resolved from the scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory6 : Function2<Scope, ParametersHolder, BCUiScanViewModel> {
    /**
     * Positional order here is UI state first, then settings, the reverse of ViewModelFactory5, so
     * copying argument lists between these factories needs care.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BCUiScanViewModel =
        BCUiScanViewModel(scope.get<UiStateRepository>(), scope.get<SettingsRepository>())
}
