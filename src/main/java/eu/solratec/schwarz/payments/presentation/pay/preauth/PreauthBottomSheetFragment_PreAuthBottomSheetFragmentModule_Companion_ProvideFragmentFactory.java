package eu.solratec.schwarz.payments.presentation.pay.preauth;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideFragmentFactory implements Factory<BottomSheetDialogFragment> {
  // The given fragment is provided as the dialog fragment itself.
  public static BottomSheetDialogFragment provideFragment(PreauthBottomSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideDialogFragment(fragment));
  }
}
