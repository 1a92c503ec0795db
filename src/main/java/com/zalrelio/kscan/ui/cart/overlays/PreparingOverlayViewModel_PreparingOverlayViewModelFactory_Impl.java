package com.zalrelio.kscan.ui.cart.overlays;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts PreparingOverlayViewModel_Factory to the view model's assisted factory interface and
 * passes the location flag and the result callback through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreparingOverlayViewModel_PreparingOverlayViewModelFactory_Impl implements PreparingOverlayViewModel.PreparingOverlayViewModelFactory {
  private final PreparingOverlayViewModel_Factory delegateFactory;

  PreparingOverlayViewModel_PreparingOverlayViewModelFactory_Impl(
      PreparingOverlayViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PreparingOverlayViewModel create(boolean locationNeeded,
      Function1<? super PreparationResult, Unit> onPreparationDone) {
    return delegateFactory.get(locationNeeded, onPreparationDone);
  }

  // Wraps a single Impl in InstanceFactory, so every request for the factory returns that same
  // object.
  public static Provider<PreparingOverlayViewModel.PreparingOverlayViewModelFactory> createFactoryProvider(
      PreparingOverlayViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PreparingOverlayViewModel_PreparingOverlayViewModelFactory_Impl(delegateFactory));
  }
}
