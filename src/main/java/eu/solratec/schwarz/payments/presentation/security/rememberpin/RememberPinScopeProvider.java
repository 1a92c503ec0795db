/*
 * Supplies the CoroutineScope for a RememberPinFragment2 through
 * RememberPinFragment2.FragmentDependencies.PROVIDER_INSTANCE; checkNotNullFromProvides throws on
 * a null scope.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class RememberPinScopeProvider implements Factory {
    public static CoroutineScope provideScope(RememberPinFragment2 rememberPinFragment2) {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(RememberPinFragment2.FragmentDependencies.PROVIDER_INSTANCE.provideScope(rememberPinFragment2));
    }
}
