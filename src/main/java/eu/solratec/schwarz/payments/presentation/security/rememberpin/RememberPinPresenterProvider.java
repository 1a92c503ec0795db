/*
 * Obtains a RememberPinView for a Fragment by passing the view factory and fragment to
 * RememberPinFragment2.FragmentDependencies.PROVIDER_INSTANCE; a null result makes
 * checkNotNullFromProvides throw.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RememberPinPresenterProvider implements Factory {
    public static RememberPinView providePresenter(RememberPinView.Factory factory, Fragment fragment) {
        return (RememberPinView) Preconditions.checkNotNullFromProvides(RememberPinFragment2.FragmentDependencies.PROVIDER_INSTANCE.provideView(factory, fragment));
    }
}
