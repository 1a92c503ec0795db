/*
 * Builds LoginCardMapper instances with the context set and an image loader taken from
 * ImageLoader_, optionally tied to a root fragment object.
 */
package com.zalrelio.crm.ui.join.login;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class LoginCardMapper_ extends LoginCardMapper {

    private Context context_;
    /**
     * Stays null when the one-argument factory is used.
     */
    private Object rootFragment_;

    private LoginCardMapper_(Context context) {
        context_ = context;
        init_();
    }

    public static LoginCardMapper_ getInstance_(Context context) {
        return new LoginCardMapper_(context);
    }

    private void init_() {
        imageLoader = ImageLoader_.getInstance_(context_, rootFragment_);
        context = context_;
    }

    /**
     * Replaces the context and fetches a new image loader. The root fragment given at creation is
     * kept.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static LoginCardMapper_ getInstance_(Context context, Object rootFragment) {
        return new LoginCardMapper_(context, rootFragment);
    }

    private LoginCardMapper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }
}
