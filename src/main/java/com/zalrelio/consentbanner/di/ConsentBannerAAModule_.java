package com.zalrelio.consentbanner.di;

import android.content.Context;

/**
 * AndroidAnnotations bean of ConsentBannerAAModule (no scope, nothing injected): every getInstance_
 * call returns a fresh object, in the shape of the other generated beans (DateProvider_).
 */
public final class ConsentBannerAAModule_ extends ConsentBannerAAModule {
    private Context context_;
    private Object rootFragment_;

    private ConsentBannerAAModule_(Context context) {
        context_ = context;
    }

    private ConsentBannerAAModule_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ConsentBannerAAModule_ getInstance_(Context context) {
        return new ConsentBannerAAModule_(context);
    }

    public static ConsentBannerAAModule_ getInstance_(Context context, Object rootFragment) {
        return new ConsentBannerAAModule_(context, rootFragment);
    }
}
