package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;

/**
 * Field setters for ConfirmDeleteFragment, called by the component's injector with the values it provides.
 */
public abstract class ConfirmDeleteFragment_MembersInjector implements MembersInjector<ConfirmDeleteFragment> {
  public static void injectPresenterFactory(ConfirmDeleteFragment fragment, ConfirmDeletePresenter.Factory presenterFactory) {
    fragment.presenterFactory = presenterFactory;
  }

  public static void injectLiteralsProvider(ConfirmDeleteFragment fragment, InternalSchwarzPayLiteralsProvider literalsProvider) {
    fragment.literalsProvider = literalsProvider;
  }

  public static void injectCustomTabLauncher(ConfirmDeleteFragment fragment, UrlLauncher urlLauncher) {
    // The value is stored in urlLauncher, although the method is named injectCustomTabLauncher.
    fragment.urlLauncher = urlLauncher;
  }

  public static void injectTrackEventUseCase(ConfirmDeleteFragment fragment, InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    fragment.trackEventUseCase = trackEventUseCase;
  }
}
