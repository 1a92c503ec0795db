/*
 * Sets the view-manager, login-helper and auth-controller fields of a ShoppingListMainActivity
 * from Dagger providers. The three providers are kept from construction. Each injectMembers call
 * takes one value from each provider and passes it to the matching static inject method, which
 * assigns the activity's field directly. That direct assignment means the three fields must be
 * reachable from this package.
 */
package com.zalrelio.zalrelio.shoppinglist.main.activities;

import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.accountkit.oauth.AuthController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListMainActivity_MembersInjector implements MembersInjector<ShoppingListMainActivity> {
  // One provider per injected field, held for the life of the injector and read on every
  // injectMembers call.
  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AuthController> authControllerProvider;

  public ShoppingListMainActivity_MembersInjector(Provider<ViewManager> viewManagerProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<AuthController> authControllerProvider) {
    this.viewManagerProvider = viewManagerProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.authControllerProvider = authControllerProvider;
  }

  public static MembersInjector<ShoppingListMainActivity> create(
      Provider<ViewManager> viewManagerProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AuthController> authControllerProvider) {
    return new ShoppingListMainActivity_MembersInjector(viewManagerProvider, loginHelperProvider, authControllerProvider);
  }

  public static MembersInjector<ShoppingListMainActivity> create(
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<AuthController> authControllerProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider and then passed to the
    // same constructor the other overload uses.
    return new ShoppingListMainActivity_MembersInjector(Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(authControllerProvider));
  }

  @Override
  public void injectMembers(ShoppingListMainActivity instance) {
    // Fields are filled in a fixed order: view manager, login helper, then auth controller.
    injectViewManager(instance, viewManagerProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  // Usable on its own to set or replace just this field without the other two.
  public static void injectAuthController(ShoppingListMainActivity instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectLoginHelper(ShoppingListMainActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectViewManager(ShoppingListMainActivity instance, ViewManager viewManager) {
    instance.viewManager = viewManager;
  }
}
