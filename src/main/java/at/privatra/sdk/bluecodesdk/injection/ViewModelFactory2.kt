/*
 * Koin definition that builds BottomSheetViewModel from the Application and BottomSheetRepository
 * resolved in the scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory2 : Function2<Scope, ParametersHolder, BottomSheetViewModel> {
    /**
     * Application is requested by that exact type rather than Context, so the scope needs a
     * definition registered under Application.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): BottomSheetViewModel =
        BottomSheetViewModel(scope.get<Application>(), scope.get<BottomSheetRepository>())
}
