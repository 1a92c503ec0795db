/*
 * Static setters that place ScaPreAuthUrlWebViewFragment's collaborators into its fields. Each
 * only assigns its argument, with no null check. The setters don't depend on each other, so they
 * can run in any order.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

/**
 * Field setters that the component calls for ScaPreAuthUrlWebViewFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ScaPreAuthUrlWebViewFragment_MembersInjector implements MembersInjector<ScaPreAuthUrlWebViewFragment> {
  /**
   * The method is named for a custom tab launcher, but the field it writes is urlLauncher.
   */
  public static void injectCustomTabLauncher(ScaPreAuthUrlWebViewFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectLiteralsProvider(ScaPreAuthUrlWebViewFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectPresenter(ScaPreAuthUrlWebViewFragment instance, ScaPreAuthUrlWebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSessionDataProvider(ScaPreAuthUrlWebViewFragment instance, SchwarzPaySessionDataProvider sessionDataProvider) {
    instance.sessionDataProvider = sessionDataProvider;
  }

  /**
   * The tracker type here is SCAPreAuthFragmentTracker, which matches the declared type of the
   * tracker field.
   */
  public static void injectTracker(ScaPreAuthUrlWebViewFragment instance, SCAPreAuthFragmentTracker tracker) {
    instance.tracker = tracker;
  }
}
