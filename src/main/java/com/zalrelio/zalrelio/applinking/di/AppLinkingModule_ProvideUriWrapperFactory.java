/*
 * Supplies the UriWrapper that other AppLinkingModule factories consume, taking it straight from
 * the module with no inputs and rejecting a null result through checkNotNullFromProvides.
 */
package com.zalrelio.zalrelio.applinking.di;

import com.zalrelio.marketplace.util.UriWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLinkingModule_ProvideUriWrapperFactory implements Factory {
   private final AppLinkingModule module;

   public AppLinkingModule_ProvideUriWrapperFactory(AppLinkingModule module) {
      this.module = module;
   }

   public static AppLinkingModule_ProvideUriWrapperFactory create(AppLinkingModule module) {
      return new AppLinkingModule_ProvideUriWrapperFactory(module);
   }

   public static UriWrapper provideUriWrapper(AppLinkingModule module) {
      return (UriWrapper)Preconditions.checkNotNullFromProvides(module.provideUriWrapper());
   }

   @Override
   public UriWrapper get() {
      // Calls the module on each get(); no instance is kept here.
      return provideUriWrapper(this.module);
   }
}
