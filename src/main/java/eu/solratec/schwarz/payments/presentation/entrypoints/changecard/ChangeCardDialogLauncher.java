/*
 * Shows a dialog over the given payment methods, with one card id marked as selected, and delivers
 * its outcome to a one-argument callback.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ChangeCardDialogLauncher {
    void show2(List paymentMethods, String selectedCardId, FragmentManager fragmentManager, Function1 onResult);
}
