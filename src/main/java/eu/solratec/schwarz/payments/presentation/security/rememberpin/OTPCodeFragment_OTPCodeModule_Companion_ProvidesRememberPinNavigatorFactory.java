/*
 * Builds the RememberPinNavigator for the OTP code screen by passing both the navigator factory
 * and the fragment to the module companion.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class OTPCodeFragment_OTPCodeModule_Companion_ProvidesRememberPinNavigatorFactory implements Factory<RememberPinNavigator> {
  // The navigator is made by the given factory for the given fragment.
  public static RememberPinNavigator providesRememberPinNavigator(RememberPinNavigator.Factory factory, OTPCodeFragment fragment) {
    // The navigator must be non-null, or checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(OTPCodeFragment.OTPCodeModule.Companion.provideNavigator(factory, fragment));
  }
}
