/*
 * Koin definition that assembles MainViewModel from four repositories, UiStateRepository,
 * WebRepository, BottomSheetRepository and ViewStateRepository, each looked up in the scope by
 * interface type.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.token.WebRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.business.viewstate.ViewStateRepository
import at.privatra.sdk.bluecodesdk.features.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory1 : Function2<Scope, ParametersHolder, MainViewModel> {
    /**
     * Named arguments tie each lookup to its constructor parameter, so reordering these lines is
     * harmless; a missing definition makes Scope.get throw before the view model exists.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): MainViewModel = MainViewModel(
        uiStateRepository = scope.get<UiStateRepository>(),
        webRepository = scope.get<WebRepository>(),
        bottomSheetRepository = scope.get<BottomSheetRepository>(),
        viewStateRepository = scope.get<ViewStateRepository>(),
    )
}
