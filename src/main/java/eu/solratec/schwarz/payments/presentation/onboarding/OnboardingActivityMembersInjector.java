/*
 * Assigns an OnboardingViewModel2 straight into the onboardingViewModel field of an
 * OnboardingActivity. There is no null check, so each call overwrites whatever value the field
 * held.
 */
package eu.solratec.schwarz.payments.presentation.onboarding;

import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingViewModel2;

public abstract class OnboardingActivityMembersInjector implements dagger.MembersInjector<OnboardingActivity> {
  public static void injectViewModel(final OnboardingActivity instance,
      final OnboardingViewModel2 onboardingViewModel) {
    instance.onboardingViewModel = onboardingViewModel;
  }
}
