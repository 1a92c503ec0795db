/*
 * Supplies the preauth CoroutineScope for a PreAuthSheetFragment from PreAuthModule.providers, and
 * throws NullPointerException if the provider returns null.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public abstract class PreauthScopeProvider implements Factory<CoroutineScope> {
  public static CoroutineScope provideScope(final PreAuthSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreAuthSheetFragment.PreAuthModule.providers.provideScope(fragment));
  }
}
