/*
 * Static setter that stores a ScaLauncher into the tracker field of a
 * ScaInfoBottomSheetDialogFragment; the target field, not the method name, decides where the
 * launcher goes.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca;

import dagger.MembersInjector;

public abstract class ScaMembersInjector implements MembersInjector {
    public static void injectLauncher(ScaInfoBottomSheetDialogFragment scaInfoBottomSheetDialogFragment, ScaLauncher launcher) {
        scaInfoBottomSheetDialogFragment.tracker = launcher;
    }
}
