/*
 * Mutable holder with one public text field, null until assigned.
 */
package dorvatix.animation;

public final class AnimationState {

    public String text;
}
