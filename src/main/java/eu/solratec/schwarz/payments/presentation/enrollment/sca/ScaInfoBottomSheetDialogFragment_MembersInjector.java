package eu.solratec.schwarz.payments.presentation.enrollment.sca;

import dagger.MembersInjector;

/**
 * Field setters that the component calls for ScaInfoBottomSheetDialogFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ScaInfoBottomSheetDialogFragment_MembersInjector implements MembersInjector<ScaInfoBottomSheetDialogFragment> {
  public static void injectTracker(ScaInfoBottomSheetDialogFragment instance, ScaInfoBottomSheetDialogTracker tracker) {
    instance.tracker = tracker;
  }
}
