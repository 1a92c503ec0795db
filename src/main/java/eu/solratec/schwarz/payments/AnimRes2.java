package eu.solratec.schwarz.payments;

/**
 * Animation resources under the names the custom tab launcher and the PIN screens use.
 */
public abstract class AnimRes2 {
    public static final int startEnter = R.anim.payments_sdk_slide_in_right;
    public static final int startExit = R.anim.payments_sdk_slide_out_left;
    public static final int text_in = R.anim.payments_sdk_fade_in;
    public static final int text_out = R.anim.payments_sdk_fade_out;
}
