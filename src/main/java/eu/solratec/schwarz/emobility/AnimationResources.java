package eu.solratec.schwarz.emobility;

public abstract class AnimationResources {
    /**
     * The SDK's screen animations: push in from the right (enter, exit), sheet up from the bottom
     * (enterSlide, exitSlide, popExitSlide), and fades.
     */
    public static final int enter = R.anim.b;
    public static final int exit = R.anim.e;
    public static final int enterSlide = R.anim.c;
    public static final int exitSlide = R.anim.a;
    public static final int popExitSlide = R.anim.d;
    public static final int fade_in = android.R.anim.fade_in;
    public static final int fade_out = android.R.anim.fade_out;
}
