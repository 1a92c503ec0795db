package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

/**
 * Supplies the coroutine scope for RememberPinFragment2. Preconditions.d rejects a null result
 * from the module.
 */
public abstract class RememberPinScopeProvider implements Factory {
    public static o0 provideScope(RememberPinFragment2 rememberPinFragment2) {
        return (o0) Preconditions.d(RememberPinFragment2.FragmentDependencies.PROVIDER_INSTANCE.provideScope(rememberPinFragment2));
    }
}
