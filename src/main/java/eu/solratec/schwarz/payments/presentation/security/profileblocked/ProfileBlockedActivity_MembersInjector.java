package eu.solratec.schwarz.payments.presentation.security.profileblocked;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedViewModel;

/**
 * Field setters that the component calls for ProfileBlockedActivity, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ProfileBlockedActivity_MembersInjector implements MembersInjector<ProfileBlockedActivity> {
  public static void injectViewModel(ProfileBlockedActivity instance, ProfileBlockedViewModel profileBlockedViewModel) {
    instance.profileBlockedViewModel = profileBlockedViewModel;
  }
}
