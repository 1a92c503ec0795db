package com.zalrelio.common.auth;

import android.content.Context;

import com.zalrelio.common.CoreConfig_;

public final class Obfuscator_
    extends Obfuscator
{

    private Context context_;
    private Object rootFragment_;

    private Obfuscator_(Context context) {
        context_ = context;
        init_();
    }

    public static Obfuscator_ getInstance_(Context context) {
        return new Obfuscator_(context);
    }

    /**
     * Keeps this object but looks up coreConfig again for the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    public static Obfuscator_ getInstance_(Context context, Object rootFragment) {
        return new Obfuscator_(context, rootFragment);
    }

    private Obfuscator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        coreConfig = CoreConfig_.getInstance_(context_);
    }

}
