/*
 * Builds the dialog view model for Koin: invoke receives the resolving scope, ignores the passed
 * parameters and takes only the Application from that scope.
 */
package at.privatra.sdk.bluecodesdk.injection

import android.app.Application
import at.privatra.sdk.bluecodesdk.features.dialog.BCUiDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates a [BCUiDialogViewModel] with the [Application] resolved from the scope.
 */
class BCUiDialogViewModelFactory : Function2<Scope, ParametersHolder, BCUiDialogViewModel> {

    override fun invoke(scope: Scope, holder: ParametersHolder): BCUiDialogViewModel {
        return BCUiDialogViewModel(
            scope.get<Application>(Application::class, null, null)
        )
    }
}
