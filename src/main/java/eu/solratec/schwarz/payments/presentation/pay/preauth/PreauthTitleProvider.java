/*
 * Supplies the title String for a PreAuthSheetFragment through PreAuthModule.providers, and throws
 * NullPointerException on a null result.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreauthTitleProvider implements Factory<String> {
  public static String provideTitle(final PreAuthSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreAuthSheetFragment.PreAuthModule.providers.provideTitle(fragment));
  }
}
