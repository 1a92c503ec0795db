/*
 * Static setters that store the fragment's collaborators straight into its fields. Each takes the
 * fragment and one value and only assigns it. None checks for null, and the setters don't depend
 * on one another, so a field holds null until its own setter has run.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.domain.tmx.SecurityIdProfilerHelper;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

/**
 * Field setters that the component calls for EnrollmentWebViewFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class EnrollmentWebViewFragment_MembersInjector implements MembersInjector<EnrollmentWebViewFragment> {
  /**
   * The method is named for a custom tab launcher, but the value goes into the urlLauncher field.
   */
  public static void injectCustomTabLauncher(EnrollmentWebViewFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectLiteralsProvider(EnrollmentWebViewFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  /**
   * The presenter arrives typed as the contract interface, so whatever implementation is bound to
   * it is stored.
   */
  public static void injectPresenter(EnrollmentWebViewFragment instance, EnrollmentWebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSecurityIdProfilerHelper(EnrollmentWebViewFragment instance, SecurityIdProfilerHelper securityIdProfilerHelper) {
    instance.securityIdProfilerHelper = securityIdProfilerHelper;
  }

  public static void injectSessionDataProvider(EnrollmentWebViewFragment instance, SchwarzPaySessionDataProvider sessionDataProvider) {
    instance.sessionDataProvider = sessionDataProvider;
  }

  public static void injectTracker(EnrollmentWebViewFragment instance, EnrollmentWebViewTracker tracker) {
    instance.tracker = tracker;
  }
}
