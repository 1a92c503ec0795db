/*
 * Subclass of PdfGenerator whose getInstance_ factories each build a new object holding the given
 * context and an optional root fragment. init_ sets up nothing, so rebind only replaces the stored
 * context.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

public final class PdfGenerator_ extends PdfGenerator {

    private Context context_;
    private Object rootFragment_;

    private PdfGenerator_(Context context) {
        context_ = context;
        init_();
    }

    public static PdfGenerator_ getInstance_(Context context) {
        return new PdfGenerator_(context);
    }

    public static PdfGenerator_ getInstance_(Context context, Object rootFragment) {
        return new PdfGenerator_(context, rootFragment);
    }

    private PdfGenerator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
