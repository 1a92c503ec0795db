package eu.solratec.schwarz.payments.presentation.sca.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.o0;

/**
 * Supplies the coroutine scope for the QR fragment.
 */
public abstract class ScaQrScopeProvider implements Factory<o0> {
  public static o0 provideScope(final ScaQrFragment fragment) {
    // Preconditions.d throws if the provider returns a null scope.
    return Preconditions.d(ScaQrFragment.ScaQrView.scopeProvider.provideScope(fragment));
  }
}
