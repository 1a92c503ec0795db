/*
 * Copies Drawables.icon and Drawables.stroke into final static fields once, when the class is
 * initialized. The getters always return those first values.
 */
package eu.solratec.schwarz.payments.presentation.address.customviews;

import eu.solratec.schwarz.payments.Drawables;

public abstract class CustomViewDimens {
    private static final int iconSize;
    private static final int strokeWidth;

    static {
        iconSize = Drawables.icon;
        strokeWidth = Drawables.stroke;
    }

    public static final int getIconSize() {
        return iconSize;
    }

    public static final int getStrokeWidth() {
        return strokeWidth;
    }
}
