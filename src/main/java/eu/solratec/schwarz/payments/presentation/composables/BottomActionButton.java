/*
 * Contract for a bottom button composable taking a title, a click callback, a Modifier, a Composer
 * and an int.
 */
package eu.solratec.schwarz.payments.presentation.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public interface BottomActionButton {
    void BottomActionButton(String title, kotlin.jvm.functions.a_2 onClick, Modifier modifier, Composer composer, int i);
}
