/*
 * Exposes the preauth sheet under its BottomSheetDialogFragment supertype, so code that needs a
 * dialog fragment can receive it without knowing the concrete class.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideFragmentFactory implements Factory<BottomSheetDialogFragment> {
  // The sheet itself is the dialog fragment the presenter works with.
  public static BottomSheetDialogFragment provideFragment(PreauthBottomSheetFragment fragment) {
    // The result must be non-null; the check throws a NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideDialogFragment(fragment));
  }
}
