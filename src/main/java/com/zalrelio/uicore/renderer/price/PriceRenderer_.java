/*
 * Concrete price renderer that wires the inherited context and typeface generator from a context
 * passed at creation or through rebind.
 */
package com.zalrelio.uicore.renderer.price;

import android.content.Context;

import com.zalrelio.uicore.util.TypefaceGenerator_;

public final class PriceRenderer_ extends PriceRenderer {
    private Context context_;

    private Object rootFragment_;

    private PriceRenderer_(Context context) {
        context_ = context;
        init_();
    }

    public static PriceRenderer_ getInstance_(Context context) {
        return new PriceRenderer_(context);
    }

    private void init_() {
        // Runs from both constructors and from rebind, so a new context replaces the typeface
        // generator as well as mContext.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(context_);
        mContext = context_;
    }

    /**
     * Reassigns the context and reinitialises, so an instance can be reused after its context
     * changes.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static PriceRenderer_ getInstance_(Context context, Object rootFragment) {
        return new PriceRenderer_(context, rootFragment);
    }

    private PriceRenderer_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
