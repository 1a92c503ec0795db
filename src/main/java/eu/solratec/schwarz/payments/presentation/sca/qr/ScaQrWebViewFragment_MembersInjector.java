/*
 * Writes each collaborator of ScaQrWebViewFragment straight into the matching field. There is no
 * validation, so a null argument is stored as it is, and no setter reads what another has written.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

/**
 * Field setters that the component calls for ScaQrWebViewFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ScaQrWebViewFragment_MembersInjector implements MembersInjector<ScaQrWebViewFragment> {
  /**
   * The custom tab name appears only in the method name; the value goes to urlLauncher.
   */
  public static void injectCustomTabLauncher(ScaQrWebViewFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectLiteralsProvider(ScaQrWebViewFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  /**
   * Takes the presenter as ScaQrWebViewContract.Presenter, so whatever implementation the
   * component binds to that interface is stored.
   */
  public static void injectPresenter(ScaQrWebViewFragment instance, ScaQrWebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionDataProvider(ScaQrWebViewFragment instance, SchwarzPaySessionDataProvider sessionDataProvider) {
    instance.sessionDataProvider = sessionDataProvider;
  }

  public static void injectTracker(ScaQrWebViewFragment instance, ScaQrWebViewTracker tracker) {
    instance.tracker = tracker;
  }
}
