/*
 * Obtains a RememberPinView for a Fragment through the shared
 * RememberPinFragment.FragmentScopeProvider instance; checkNotNullFromProvides throws on a null
 * result, so callers always receive a view.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RememberPinViewFactoryProvider implements Factory {
    public static RememberPinView providePresenter(RememberPinView.Factory factory, Fragment fragment) {
        return (RememberPinView) Preconditions.checkNotNullFromProvides(RememberPinFragment.FragmentScopeProvider.instance.provideView(factory, fragment));
    }
}
