/*
 * Supplies the coroutine scope for the enrollment web view by asking the module companion for it,
 * once per fragment.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class EnrollmentWebViewFragment_PaymentWebViewFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(EnrollmentWebViewFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the companion returns null, so a
    // null scope never reaches the fragment's dependents.
    return Preconditions.checkNotNullFromProvides(EnrollmentWebViewFragment.PaymentWebViewFragmentModule.Companion.provideCoroutineScope(fragment));
  }
}
