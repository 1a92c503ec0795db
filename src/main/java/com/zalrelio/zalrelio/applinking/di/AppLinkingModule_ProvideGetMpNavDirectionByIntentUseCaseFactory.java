/*
 * Supplies a GetMpNavDirectionByIntentUseCase from AppLinkingModule; the module method needs no
 * other dependencies, so the factory holds only the module and get() delegates to the static
 * provide method.
 */
package com.zalrelio.zalrelio.applinking.di;

import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppLinkingModule_ProvideGetMpNavDirectionByIntentUseCaseFactory implements Factory {
   private final AppLinkingModule module;

   public AppLinkingModule_ProvideGetMpNavDirectionByIntentUseCaseFactory(AppLinkingModule module) {
      this.module = module;
   }

   public static AppLinkingModule_ProvideGetMpNavDirectionByIntentUseCaseFactory create(AppLinkingModule module) {
      return new AppLinkingModule_ProvideGetMpNavDirectionByIntentUseCaseFactory(module);
   }

   public static GetMpNavDirectionByIntentUseCase provideGetMpNavDirectionByIntentUseCase(AppLinkingModule module) {
      // A null from the module method is rejected here with a NullPointerException rather than
      // passed into the graph.
      return (GetMpNavDirectionByIntentUseCase)Preconditions.checkNotNullFromProvides(module.provideGetMpNavDirectionByIntentUseCase());
   }

   @Override
   public GetMpNavDirectionByIntentUseCase get() {
      return provideGetMpNavDirectionByIntentUseCase(this.module);
   }
}
