/*
 * Keeps one complete set of ProductRow arguments in final fields so the row can be run again later
 * with just a composer and an Integer. invoke casts its two raw Function2 arguments and forwards
 * them to ProductRowKt.recomposeProductRow, after every stored value in declaration order, and
 * returns that call's result. Nothing here is mutable, so the same instance can be invoked
 * repeatedly with identical captured values.
 */
package com.elviren.selfscan.shared.cart.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.elviren.selfscan.shared.cart.model.PromotionModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.a_2;
import kotlin.jvm.functions.l;

// Holds the arguments of a ProductRow call and replays it with a given composer.
public final class ProductRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final int count;
    public final boolean selected;
    public final Modifier modifier;
    /**
     * The four a_2 callbacks share one type and are told apart only by position, so swapping two
     * of them in the constructor or in invoke still compiles.
     */
    public final a_2 firstCallback;
    public final a_2 secondCallback;
    public final a_2 thirdCallback;
    public final a_2 fourthCallback;
    public final l valueCallback;
    public final boolean enabled;
    public final boolean highlighted;
    public final PromotionModel promotion;
    public final String footnote;
    public final String hint;
    /**
     * These three ints are forwarded unchanged, and nothing in this class reads them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductRowLambda(String title, String subtitle, String caption, int count, boolean selected, Modifier modifier, a_2 firstCallback, a_2 secondCallback, a_2 thirdCallback, a_2 fourthCallback, l valueCallback, boolean enabled, boolean highlighted, PromotionModel promotion, String footnote, String hint, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.count = count;
        this.selected = selected;
        this.modifier = modifier;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.valueCallback = valueCallback;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.promotion = promotion;
        this.footnote = footnote;
        this.hint = hint;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ProductRowKt.recomposeProductRow(title, subtitle, caption, count, selected, modifier, firstCallback, secondCallback, thirdCallback, fourthCallback, valueCallback, enabled, highlighted, promotion, footnote, hint, changed, changed1, defaults, (Composer) obj, (Integer) obj2);
    }
}
