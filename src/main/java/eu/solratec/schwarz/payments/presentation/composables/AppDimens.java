/*
 * Shared Compose sizes: 24 dp for icons and 2 dp for divider height, built afresh on each call.
 */
package eu.solratec.schwarz.payments.presentation.composables;

import androidx.compose.ui.unit.Dp;

public abstract class AppDimens {

    public static final float getIconSize() {
        return Dp.constructor_impl(24);
    }

    public static final float getDividerHeight() {
        return Dp.constructor_impl(2);
    }
}
