/*
 * Builds a BottomSheetViewModel for Koin, passing the scope's Application as its context together
 * with the resolved BottomSheetRepository; the parameters holder is not read.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.app.Application

import androidx.lifecycle.ViewModel

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.features.bottomsheet.BottomSheetViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BottomSheetViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Looked up as Application, not Context, so the scope needs an Application binding.
        val application : Application = scope.get()
        val bottomSheetRepository: BottomSheetRepository = scope.get()
        return BottomSheetViewModel(
            context = application,
            bottomSheetRepository = bottomSheetRepository,
        )
    }
}
