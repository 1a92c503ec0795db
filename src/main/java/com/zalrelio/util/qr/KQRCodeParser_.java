/*
 * Creates KQRCodeParser instances bound to an Android Context, optionally with a root fragment;
 * getInstance_ builds a new object on each call rather than sharing one.
 */
package com.zalrelio.util.qr;

import android.content.Context;

public final class KQRCodeParser_ extends KQRCodeParser {
    private Context context_;
    private Object rootFragment_;

    private KQRCodeParser_(Context context) {
        context_ = context;
        init_();
    }

    public static KQRCodeParser_ getInstance_(Context context) {
        return new KQRCodeParser_(context);
    }

    public static KQRCodeParser_ getInstance_(Context context, Object rootFragment) {
        return new KQRCodeParser_(context, rootFragment);
    }

    private KQRCodeParser_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Swaps the held context on an existing parser and repeats init_.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
