/*
 * Provides the vendor id string bound for the preauth sheet, obtained through the module
 * companion.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class PreauthBottomSheetFragment_PreAuthBottomSheetFragmentModule_Companion_ProvideVendorIdArgFactory implements Factory<String> {
  // Read from the fragment's arguments each time it is provided.
  public static String provideVendorIdArg(PreauthBottomSheetFragment fragment) {
    // The vendor id must be non-null; otherwise checkNotNullFromProvides throws and injection
    // stops.
    return Preconditions.checkNotNullFromProvides(PreauthBottomSheetFragment.PreAuthBottomSheetFragmentModule.Companion.provideVendorId(fragment));
  }
}
