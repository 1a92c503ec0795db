/*
 * Declares eight abstract methods for subclasses: two booleans, five ints, one
 * SnapperLayoutItemInfo; c takes velocity, a decay spec and a maximum distance.
 */
package dev.chrisbanes.snapper;

import androidx.compose.animation.core.DecayAnimationSpec;

public abstract class h {
    public abstract boolean a();

    public abstract boolean b();

    public abstract int c(float velocity, DecayAnimationSpec decayAnimationSpec, float maximumDistance);

    public abstract int d(int index);

    public abstract SnapperLayoutItemInfo e();

    public abstract int f();

    public abstract int g();

    public abstract int h();
}
