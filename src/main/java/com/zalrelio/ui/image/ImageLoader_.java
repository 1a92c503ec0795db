package com.zalrelio.ui.image;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;

/**
 * A new ImageLoader for each call, with the process-wide RemoteLogger injected.
 */
public final class ImageLoader_
        extends ImageLoader
{

    private Context context_;
    private Object rootFragment_;

    private ImageLoader_(Context context) {
        context_ = context;
        init_();
    }

    private ImageLoader_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    public static ImageLoader_ getInstance_(Context context) {
        return new ImageLoader_(context);
    }

    public static ImageLoader_ getInstance_(Context context, Object rootFragment) {
        return new ImageLoader_(context, rootFragment);
    }

    private void init_() {
        this.remoteLogger = RemoteLogger_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
