/*
 * Function2 that captures every argument of a secondary button with an icon. When invoked with a
 * Composer and change flags, it passes all of them back to
 * recomposeZalrelioSecondaryButtonWithIcon so the button can be redrawn with identical inputs.
 */
package com.zalrelio.ui.buttons;

import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a_2;

public final class ZalrelioSecondaryButtonWithIconLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Painter painter;
    public final ButtonElevation elevation;
    public final boolean enabled;
    /**
     * Both colours are primitive long values and are forwarded untouched, with no conversion here.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final a_2 onClick;
    /**
     * changed and defaults are replayed exactly as captured; the flags given to invoke travel
     * separately as the final argument.
     */
    public final int changed;
    public final int defaults;

    public ZalrelioSecondaryButtonWithIconLambda(Modifier modifier, String text, Painter painter, ButtonElevation elevation, boolean enabled, long backgroundColor, long contentColor, a_2 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.painter = painter;
        this.elevation = elevation;
        this.enabled = enabled;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Recomposes the button with the captured arguments
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The composer is cast to Composer and the flags to Integer, so passing other types throws
        // ClassCastException.
        return ZalrelioSecondaryButtonWithIconViewKt.recomposeZalrelioSecondaryButtonWithIcon(this.modifier, this.text, this.painter, this.elevation, this.enabled, this.backgroundColor, this.contentColor, this.onClick, this.changed, this.defaults, (Composer) composer, (Integer) changedFlags);
    }
}
