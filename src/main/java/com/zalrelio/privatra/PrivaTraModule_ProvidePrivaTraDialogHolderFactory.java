/*
 * Produces a PrivaTraDialogHolderInterface by resolving a ViewManager, a PrivaTraManager and two
 * CoroutineDispatchers, then passing them to the module's providePrivaTraDialogHolder method. The
 * static provide method null-checks the result. The two create overloads differ only in whether
 * the providers need wrapping first.
 */
package com.zalrelio.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the dialog holder with a view manager, the PrivaTraManager and two coroutine dispatchers.
 * The holder is exposed only through its interface type.
 */
public final class PrivaTraModule_ProvidePrivaTraDialogHolderFactory implements Factory<PrivaTraDialogHolderInterface> {
  /**
   * The module decides the concrete holder type; callers only see the interface.
   */
  private final PrivaTraModule module;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  /**
   * Both dispatcher fields share the type CoroutineDispatcher, so the compiler cannot catch a swap
   * between them. The io provider must stay third and the main provider fourth, in the
   * constructor, in get(), in both create methods and in the module call.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public PrivaTraModule_ProvidePrivaTraDialogHolderFactory(PrivaTraModule module,
      Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Providers are stored without being called; resolution waits for get().
    this.module = module;
    this.viewManagerProvider = viewManagerProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public PrivaTraDialogHolderInterface get() {
    // Arguments resolve left to right: view manager, manager, io dispatcher, main dispatcher. A
    // failure in any of them stops the call before the module is reached.
    return providePrivaTraDialogHolder(module, viewManagerProvider.get(), privaTraManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static PrivaTraModule_ProvidePrivaTraDialogHolderFactory create(PrivaTraModule module,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider,
      javax.inject.Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Wraps the four javax.inject providers, keeping the io-then-main dispatcher order.
    return new PrivaTraModule_ProvidePrivaTraDialogHolderFactory(module, Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(ioDispatcherProvider), Providers.asDaggerProvider(mainDispatcherProvider));
  }

  public static PrivaTraModule_ProvidePrivaTraDialogHolderFactory create(PrivaTraModule module,
      Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    // Passes dagger.internal providers straight through, in the same order.
    return new PrivaTraModule_ProvidePrivaTraDialogHolderFactory(module, viewManagerProvider, privaTraManagerProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  public static PrivaTraDialogHolderInterface providePrivaTraDialogHolder(PrivaTraModule instance,
      ViewManager viewManager, PrivaTraManager privaTraManager, CoroutineDispatcher ioDispatcher,
      CoroutineDispatcher mainDispatcher) {
    // A null from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.providePrivaTraDialogHolder(viewManager, privaTraManager, ioDispatcher, mainDispatcher));
  }
}
