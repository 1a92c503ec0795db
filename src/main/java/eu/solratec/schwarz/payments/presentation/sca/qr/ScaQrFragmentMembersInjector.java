/*
 * Writes five dependencies into a ScaQrFragment by plain field assignment, with no null checks and
 * no required order, so a repeat call just replaces the value. Read the bodies for the targets:
 * injectView stores the QrScanView as presenter, injectListener stores the ScaQrListener as
 * tracker, and injectRepository stores the AppEnvironmentInfo as sessionDataProvider.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public abstract class ScaQrFragmentMembersInjector implements dagger.MembersInjector<ScaQrFragment> {
  public static void injectRequirements(final ScaQrFragment instance,
      final LocalizedStrings literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectView(final ScaQrFragment instance, final QrScanView presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(final ScaQrFragment instance,
      final AppEnvironmentInfo sessionDataProvider) {
    instance.sessionDataProvider = sessionDataProvider;
  }

  public static void injectListener(final ScaQrFragment instance, final ScaQrListener tracker) {
    instance.tracker = tracker;
  }

  public static void injectChromeTab(final ScaQrFragment instance,
      final ChromeTabHelper urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
