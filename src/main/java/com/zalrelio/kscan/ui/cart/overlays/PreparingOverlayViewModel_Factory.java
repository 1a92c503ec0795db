/*
 * Builds PreparingOverlayViewModel from two kinds of input: the location flag and the result
 * callback given at creation time, and the two collaborators taken from providers. create only
 * stores the providers. Each get call forwards everything to newInstance, which calls the Kotlin
 * constructor directly. The assisted factory's Impl calls get, so every view model it creates
 * comes out of this path.
 */
package com.zalrelio.kscan.ui.cart.overlays;

import com.zalrelio.kscan.usecases.HasPermissionUseCase;
import com.zalrelio.mss.ui.helper.MSSLocationHelper;

import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Builds the preparation view model from the two values its assisted factory is handed and the two
 * injected collaborators, which are resolved again on each call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreparingOverlayViewModel_Factory {
  private final Provider<HasPermissionUseCase> hasPermissionProvider;

  private final Provider<MSSLocationHelper> mssLocationHelperProvider;

  private PreparingOverlayViewModel_Factory(Provider<HasPermissionUseCase> hasPermissionProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider) {
    this.hasPermissionProvider = hasPermissionProvider;
    this.mssLocationHelperProvider = mssLocationHelperProvider;
  }

  // Building the view model runs its init check. So when the camera permission is granted and no
  // location is needed, onPreparationDone fires with Success inside this call.
  public PreparingOverlayViewModel get(boolean locationNeeded,
      Function1<? super PreparationResult, Unit> onPreparationDone) {
    return newInstance(locationNeeded, onPreparationDone, hasPermissionProvider.get(), mssLocationHelperProvider.get());
  }

  public static PreparingOverlayViewModel_Factory create(
      Provider<HasPermissionUseCase> hasPermissionProvider,
      Provider<MSSLocationHelper> mssLocationHelperProvider) {
    return new PreparingOverlayViewModel_Factory(hasPermissionProvider, mssLocationHelperProvider);
  }

  // Argument order must match the Kotlin constructor: the two assisted values come first, then the
  // permission use case and the location helper.
  public static PreparingOverlayViewModel newInstance(boolean locationNeeded,
      Function1<? super PreparationResult, Unit> onPreparationDone,
      HasPermissionUseCase hasPermission, MSSLocationHelper mssLocationHelper) {
    return new PreparingOverlayViewModel(locationNeeded, onPreparationDone, hasPermission, mssLocationHelper);
  }
}
