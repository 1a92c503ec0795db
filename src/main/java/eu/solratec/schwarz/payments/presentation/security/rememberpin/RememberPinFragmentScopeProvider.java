package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

/**
 * Scope for RememberPinFragment from its FragmentScopeProvider module. A null result is rejected.
 */
public abstract class RememberPinFragmentScopeProvider implements Factory {
    public static o0 provideScope(Fragment fragment) {
        return (o0) Preconditions.d(RememberPinFragment.FragmentScopeProvider.instance.provideScope(fragment));
    }
}
