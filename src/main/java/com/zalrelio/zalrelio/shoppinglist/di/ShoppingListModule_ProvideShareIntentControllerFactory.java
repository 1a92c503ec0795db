/*
 * Dagger factory that builds a ShareIntentController by calling the module's
 * provideShareIntentController with a Context taken from the provider. Each get() asks the
 * provider for a Context and calls the module again, so this factory caches nothing. The two
 * create overloads accept either a javax.inject or a Dagger Provider; the javax one is wrapped
 * first.
 */
package com.zalrelio.zalrelio.shoppinglist.di;

import android.content.Context;

import com.zalrelio.zalrelio.shoppinglist.ShareIntentController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShoppingListModule_ProvideShareIntentControllerFactory implements Factory<ShareIntentController> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideShareIntentControllerFactory(ShoppingListModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareIntentController get() {
    return provideShareIntentController(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideShareIntentControllerFactory create(
      ShoppingListModule module, javax.inject.Provider<Context> contextProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type so both overloads store the same
    // kind of field.
    return new ShoppingListModule_ProvideShareIntentControllerFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static ShoppingListModule_ProvideShareIntentControllerFactory create(
      ShoppingListModule module, Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideShareIntentControllerFactory(module, contextProvider);
  }

  public static ShareIntentController provideShareIntentController(ShoppingListModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideShareIntentController(context));
  }
}
