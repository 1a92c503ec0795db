/*
 * Subclass of ImageLoader that fills in its context and remote logger at construction and sends
 * cache requests to the UI thread. Each getInstance_ call builds a new object, and init_ assigns
 * the context and a RemoteLogger_ instance to the inherited fields. rebind repeats that assignment
 * for a new context.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.UiThreadExecutor;

public final class ImageLoader_ extends ImageLoader {

    private Context context_;
    private Object rootFragment_;

    private ImageLoader_(Context context) {
        context_ = context;
        init_();
    }

    public static ImageLoader_ getInstance_(Context context) {
        return new ImageLoader_(context);
    }

    public static ImageLoader_ getInstance_(Context context, Object rootFragment) {
        return new ImageLoader_(context, rootFragment);
    }

    private ImageLoader_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        mRemoteLogger = RemoteLogger_.getInstance_(context_);
        mContext = context_;
    }

    @Override
    public void cache(final String imageUrl) {
        // Hands the parent's cache call to the UI thread executor with no delay instead of running
        // it on the caller's thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                ImageLoader_.super.cache(imageUrl);
            }
        }, 0L);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
