/*
 * Koin definition that constructs a BottomSheetRepositoryImpl with no dependencies; neither the
 * scope nor the parameters holder is consulted.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory9 : Function2<Scope, ParametersHolder, BottomSheetRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): BottomSheetRepositoryImpl =
        BottomSheetRepositoryImpl()
}
