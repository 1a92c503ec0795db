/*
 * Assembles the MainViewModel for Koin from four repositories resolved out of the scope: UI state,
 * web, bottom sheet and view state. Each lookup goes by the declared interface type, and the
 * parameters holder is not read.
 */
package at.privatra.sdk.bluecodesdk.injection

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.main.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MainViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        val uiStateRepository: UiStateRepository = scope.get()
        val webRepository : WebRepository = scope.get()
        val bottomSheetRepository: BottomSheetRepository = scope.get()
        val viewStateRepository: ViewStateRepository = scope.get()
        // Arguments are passed by name, so reordering the lookups above or the constructor
        // parameters does not mix them up.
        return MainViewModel(
            uiStateRepository = uiStateRepository,
            webRepository = webRepository,
            bottomSheetRepository = bottomSheetRepository,
            viewStateRepository = viewStateRepository,
        )
    }

}
