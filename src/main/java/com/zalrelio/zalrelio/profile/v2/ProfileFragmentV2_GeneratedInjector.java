package com.zalrelio.zalrelio.profile.v2;

/**
 * Entry point that the component implements in order to inject a ProfileFragmentV2.
 */
public interface ProfileFragmentV2_GeneratedInjector {
  void injectProfileFragmentV2(ProfileFragmentV2 profileFragmentV2);
}
