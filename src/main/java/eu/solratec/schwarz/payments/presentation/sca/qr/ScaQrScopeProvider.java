/*
 * Supplies the CoroutineScope of the QR flow for a ScaQrFragment from ScaQrView.scopeProvider, and
 * throws NullPointerException if that yields null.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class ScaQrScopeProvider implements Factory<CoroutineScope> {
  public static CoroutineScope provideScope(final ScaQrFragment fragment) {
    return Preconditions.checkNotNullFromProvides(ScaQrFragment.ScaQrView.scopeProvider.provideScope(fragment));
  }
}
