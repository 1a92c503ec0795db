package eu.solratec.schwarz.payments.presentation.wallet.sepadetail;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class SepaDetailFragment_SepaDetailFragmentModule_Companion_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  // The scope comes from the module companion for the given fragment.
  public static CoroutineScope providesCoroutineScope(SepaDetailFragment fragment) {
    return Preconditions.checkNotNullFromProvides(SepaDetailFragment.SepaDetailFragmentModule.Companion.provideCoroutineScope(fragment));
  }
}
