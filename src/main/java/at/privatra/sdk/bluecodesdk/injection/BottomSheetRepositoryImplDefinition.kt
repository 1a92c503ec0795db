/*
 * Hands Koin a new BottomSheetRepositoryImpl on every invocation; it takes no dependencies, so the
 * scope and parameters holder go unused.
 */
package at.privatra.sdk.bluecodesdk.injection

import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class BottomSheetRepositoryImplDefinition : (Scope, ParametersHolder) -> BottomSheetRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BottomSheetRepositoryImpl {
        return BottomSheetRepositoryImpl()
    }
}
