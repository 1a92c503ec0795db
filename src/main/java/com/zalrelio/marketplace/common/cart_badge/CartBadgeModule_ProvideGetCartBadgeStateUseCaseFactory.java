/*
 * Builds a GetCartBadgeStateUseCase by handing a GetCartCountUseCase and a CoroutineScope to
 * CartBadgeModule.provideGetCartBadgeStateUseCase. The constructor or either create overload
 * stores the module and two dependency providers. get() then pulls both dependencies from those
 * providers and passes them through the static provide method, which rejects a null result.
 * Nothing is cached here, so every get() call asks the providers again and invokes the module
 * method again.
 */
package com.zalrelio.marketplace.common.cart_badge;

import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineScope;

public final class CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory implements Factory {
   private final CartBadgeModule module;
   private final Provider getCartCountUseCaseProvider;
   private final Provider coroutineScopeProvider;

   public CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory(CartBadgeModule module, Provider getCartCountUseCaseProvider, Provider coroutineScopeProvider) {
      this.module = module;
      this.getCartCountUseCaseProvider = getCartCountUseCaseProvider;
      this.coroutineScopeProvider = coroutineScopeProvider;
   }

   /**
    * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
    * the stored fields hold the dagger.internal type that get() calls.
    */
   public static CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory create(CartBadgeModule module, javax.inject.Provider getCartCountUseCaseProvider, javax.inject.Provider coroutineScopeProvider) {
      return new CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory(module, Providers.asDaggerProvider(getCartCountUseCaseProvider), Providers.asDaggerProvider(coroutineScopeProvider));
   }

   public static CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory create(CartBadgeModule module, Provider getCartCountUseCaseProvider, Provider coroutineScopeProvider) {
      return new CartBadgeModule_ProvideGetCartBadgeStateUseCaseFactory(module, getCartCountUseCaseProvider, coroutineScopeProvider);
   }

   /**
    * Callable without a factory instance; checkNotNullFromProvides throws instead of returning
    * null if the module method yields null.
    */
   public static GetCartBadgeStateUseCase provideGetCartBadgeStateUseCase(CartBadgeModule module, GetCartCountUseCase getCartCountUseCase, CoroutineScope coroutineScope) {
      return (GetCartBadgeStateUseCase)Preconditions.checkNotNullFromProvides(module.provideGetCartBadgeStateUseCase(getCartCountUseCase, coroutineScope));
   }

   @Override
   public GetCartBadgeStateUseCase get() {
      return provideGetCartBadgeStateUseCase(this.module, (GetCartCountUseCase)this.getCartCountUseCaseProvider.get(), (CoroutineScope)this.coroutineScopeProvider.get());
   }
}
