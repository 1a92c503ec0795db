package eu.solratec.schwarz.payments.presentation.pay.preauth;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(PreauthBottomSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideScope(fragment));
  }
}
