/*
 * Maps onboarding tracking events to fixed string identifiers, read through getName. getName
 * returns the stored string, not the constant's own Enum name.
 */
package eu.solratec.schwarz.payments.presentation.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OnboardingTrackingItem {
  /**
   * SCREEN_NAME and VIEW_ITEM_NAME share one string, so a lookup by getName cannot tell them
   * apart.
   */
  SCREEN_NAME("schwarzpay_onboarding_view"),
  VIEW_ITEM_NAME("schwarzpay_onboarding_view"),
  NEXT_BUTTON_ITEM_NAME("schwarzpay_onboarding_positivebutton"),
  CLOSE_BUTTON_ITEM_NAME("schwarzpay_onboarding_negativebutton"),
  TERMS_BUTTON_ITEM_NAME("schwarzpay_onboarding_termsbutton");

  private static final EnumEntries<OnboardingTrackingItem> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String name;

  OnboardingTrackingItem(String name) {
    this.name = name;
  }

  public final String getName() {
    return name;
  }
}
