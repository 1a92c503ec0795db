/*
 * Declares one method that takes a ProfileFragment to inject.
 */
package com.zalrelio.zalrelio.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
