/*
 * Supplies the CoroutineScope for a Fragment by delegating to the shared
 * RememberPinFragment.FragmentScopeProvider instance; checkNotNullFromProvides throws on a null
 * result, so callers never get null.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class RememberPinFragmentScopeProvider implements Factory {
    public static CoroutineScope provideScope(Fragment fragment) {
        return (CoroutineScope) Preconditions.checkNotNullFromProvides(RememberPinFragment.FragmentScopeProvider.instance.provideScope(fragment));
    }
}
