package eu.solratec.schwarz.payments;

/**
 * The colour resources the payments screens name through this class (tooltips, address cards).
 */
public abstract class ColorResources {
    public static final int color_tooltip_bg = R.color.payments_sdk_tooltip_background;
    public static final int color_100 = R.color.payments_sdk_tooltip_text;
    public static final int cardRipple = R.color.payments_sdk_card_ripple;
}
