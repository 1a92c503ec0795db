/*
 * Supplies the BottomSheetDialogFragment for a PreAuthSheetFragment through
 * PreAuthModule.providers. It throws NullPointerException rather than let a null result reach the
 * dependency graph.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PreauthBottomSheetProvider implements Factory<BottomSheetDialogFragment> {
  public static BottomSheetDialogFragment provideBottomSheet(final PreAuthSheetFragment fragment) {
    return Preconditions.checkNotNullFromProvides(PreAuthSheetFragment.PreAuthModule.providers.provideBottomSheet(fragment));
  }
}
