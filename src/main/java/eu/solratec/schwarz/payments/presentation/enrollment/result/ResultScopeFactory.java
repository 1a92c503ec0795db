/*
 * Supplies the coroutine scope for a ResultFragment by delegating to the module object held in
 * ResultFragment.ResultScopeModule.provider. Dagger's checkNotNullFromProvides throws a
 * NullPointerException if that module returns null, so a caller never receives a null scope.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ResultScopeFactory implements Factory {
    public static CoroutineScope provideScope(ResultFragment fragment) {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(ResultFragment.ResultScopeModule.provider.provideScope(fragment));
    }
}
