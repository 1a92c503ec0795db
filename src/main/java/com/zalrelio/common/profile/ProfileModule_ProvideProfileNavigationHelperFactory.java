/*
 * Supplies a ProfileNavigationHelper to Dagger by delegating each get() to
 * ProfileModule.provideProfileNavigationHelper; the module instance passed at creation is the only
 * state held.
 */
package com.zalrelio.common.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvideProfileNavigationHelperFactory implements Factory {
   private final ProfileModule module;

   public ProfileModule_ProvideProfileNavigationHelperFactory(ProfileModule module) {
      this.module = module;
   }

   public static ProfileModule_ProvideProfileNavigationHelperFactory create(ProfileModule module) {
      return new ProfileModule_ProvideProfileNavigationHelperFactory(module);
   }

   public static ProfileNavigationHelper provideProfileNavigationHelper(ProfileModule module) {
      // checkNotNullFromProvides turns a null return from the module into an immediate
      // NullPointerException, and nothing is cached between calls.
      return (ProfileNavigationHelper)Preconditions.checkNotNullFromProvides(module.provideProfileNavigationHelper());
   }

   @Override
   public ProfileNavigationHelper get() {
      return provideProfileNavigationHelper(this.module);
   }
}
