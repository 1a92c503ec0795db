/*
 * Writes six dependencies into a PreAuthSheetFragment by plain field assignment with no null
 * checks. Go by each body rather than the method name: for instance, injectConfig sets
 * currencyFormatter from an AmountFormatter, and injectRepository sets requirements from an
 * AppEnvironmentInfo.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import eu.solratec.schwarz.payments.internalrequirements.AmountFormatter;
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class PreauthFragmentMembersInjector implements dagger.MembersInjector<PreAuthSheetFragment> {
  public static void injectConfig(final PreAuthSheetFragment instance,
      final AmountFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectRequirements(final PreAuthSheetFragment instance,
      final LocalizedStrings literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectView(final PreAuthSheetFragment instance,
      final PreauthView preauthFlow) {
    // The PreauthView is stored in the field preauthFlow.
    instance.preauthFlow = preauthFlow;
  }

  public static void injectListener(final PreAuthSheetFragment instance,
      final PreauthFlowListener preauthTracker) {
    // The PreauthFlowListener is stored in the field preauthTracker.
    instance.preauthTracker = preauthTracker;
  }

  public static void injectRepository(final PreAuthSheetFragment instance,
      final AppEnvironmentInfo requirements) {
    instance.requirements = requirements;
  }

  public static void injectParams(final PreAuthSheetFragment instance,
      final StringSupplier tenderProvider) {
    // The StringSupplier is stored in the field tenderProvider.
    instance.tenderProvider = tenderProvider;
  }
}
