package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalCurrencyFormatter;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

/**
 * Field setters for PreauthBottomSheetFragment, called by the component's injector with the values it provides.
 */
public abstract class PreauthBottomSheetFragment_MembersInjector implements MembersInjector<PreauthBottomSheetFragment> {
  public static void injectLiteralsProvider(PreauthBottomSheetFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectSessionDataProvider(PreauthBottomSheetFragment instance, SchwarzPaySessionDataProvider sessionDataProvider) {
    instance.sessionDataProvider = sessionDataProvider;
  }

  public static void injectTenderProvider(PreauthBottomSheetFragment instance, SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  public static void injectPresenter(PreauthBottomSheetFragment instance, PreAuthContract.Presenter preauthFlow) {
    // The value is stored in preauthFlow, although the method is named injectPresenter.
    instance.preauthFlow = preauthFlow;
  }

  public static void injectTracker(PreauthBottomSheetFragment instance, PreAuthTracker preauthTracker) {
    // The value is stored in preauthTracker, although the method is named injectTracker.
    instance.preauthTracker = preauthTracker;
  }

  public static void injectCurrencyFormatter(PreauthBottomSheetFragment instance, InternalCurrencyFormatter internalCurrencyFormatter) {
    // The value is stored in internalCurrencyFormatter, although the method is named injectCurrencyFormatter.
    instance.internalCurrencyFormatter = internalCurrencyFormatter;
  }
}
