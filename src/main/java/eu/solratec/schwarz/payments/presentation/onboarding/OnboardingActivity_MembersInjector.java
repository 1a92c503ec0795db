package eu.solratec.schwarz.payments.presentation.onboarding;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.presentation.onboarding.viewmodel.OnboardingViewModel;

/**
 * Field setters that the component calls for OnboardingActivity, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  public static void injectViewModel(OnboardingActivity instance, OnboardingViewModel onboardingViewModel) {
    instance.onboardingViewModel = onboardingViewModel;
  }
}
