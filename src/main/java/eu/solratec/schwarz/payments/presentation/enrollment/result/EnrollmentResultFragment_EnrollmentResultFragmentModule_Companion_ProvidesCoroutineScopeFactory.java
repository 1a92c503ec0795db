/*
 * Supplies the CoroutineScope for an EnrollmentResultFragment by calling the module companion's
 * provideScope with that fragment. The result then passes through Dagger's
 * checkNotNullFromProvides, which throws if the scope is null rather than returning it.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class EnrollmentResultFragment_EnrollmentResultFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  public static CoroutineScope providesCoroutineScope(EnrollmentResultFragment fragment) {
    return Preconditions.checkNotNullFromProvides(EnrollmentResultFragment.EnrollmentResultFragmentModule.Companion.provideScope(fragment));
  }
}
