/*
 * Assigns the ProfileBlockedViewModel to a ProfileBlockedActivity field; the method only writes
 * that field, so it must run before the activity reads it.
 */
package eu.solratec.schwarz.payments.presentation.security.profileblocked;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.presentation.security.profileblocked.viewmodel.ProfileBlockedViewModel;

public abstract class ProfileBlockedMembersInjector implements MembersInjector {
    public static void injectViewModel(ProfileBlockedActivity profileBlockedActivity, ProfileBlockedViewModel profileBlockedViewModel) {
        profileBlockedActivity.profileBlockedViewModel = profileBlockedViewModel;
    }
}
