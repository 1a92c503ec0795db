/*
 * Writes five dependencies into a ScaPreAuthFragment by plain field assignment, with no null
 * checks and no required order. Field names differ from the parameter types, so read each body:
 * injectListener stores a ScaPreauthListener as presenter, injectView stores a ScaPreauthView as
 * tracker, and injectChromeTab stores a ChromeTabHelper as urlLauncher.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.presentation.chrometab.ChromeTabHelper;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public abstract class ScaPreauthFragmentMembersInjector implements dagger.MembersInjector<ScaPreAuthFragment> {
  public static void injectRequirements(final ScaPreAuthFragment instance,
      final LocalizedStrings literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectListener(final ScaPreAuthFragment instance,
      final ScaPreauthListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(final ScaPreAuthFragment instance,
      final AppEnvironmentInfo sessionDataProvider) {
    // The AppEnvironmentInfo is kept in the field sessionDataProvider.
    instance.sessionDataProvider = sessionDataProvider;
  }

  public static void injectView(final ScaPreAuthFragment instance,
      final ScaPreauthView tracker) {
    instance.tracker = tracker;
  }

  public static void injectChromeTab(final ScaPreAuthFragment instance,
      final ChromeTabHelper urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }
}
