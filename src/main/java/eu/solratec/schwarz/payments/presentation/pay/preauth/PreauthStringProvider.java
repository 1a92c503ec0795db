/*
 * Supplies the token String for a PreAuthSheetFragment from PreAuthModule.providers, rejecting a
 * null result with NullPointerException.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreauthStringProvider implements Factory<String> {
  public static String provideToken(final PreAuthSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreAuthSheetFragment.PreAuthModule.providers.provideToken(fragment));
  }
}
