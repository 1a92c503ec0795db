/*
 * Supplies the subtitle String for a PreAuthSheetFragment from PreAuthModule.providers. A null
 * result raises NullPointerException instead of being injected.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreauthSubtitleProvider implements Factory<String> {
  public static String provideSubtitle(final PreAuthSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreAuthSheetFragment.PreAuthModule.providers.provideSubtitle(fragment));
  }
}
