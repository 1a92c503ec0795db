/*
 * Wraps SubModuleAdapter in factory methods that make a new instance on every call, never a shared
 * one. Each constructor stores the given Context and runs init_, which copies it into the
 * inherited context field.
 */
package com.zalrelio.profile.sublegacy;

import android.content.Context;

public final class SubModuleAdapter_ extends SubModuleAdapter {
    private Context context_;
    private Object rootFragment_;

    private SubModuleAdapter_(Context context) {
        this.context_ = context;
        init_();
    }

    public static SubModuleAdapter_ getInstance_(Context context) {
        return new SubModuleAdapter_(context);
    }

    public static SubModuleAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SubModuleAdapter_(context, rootFragment);
    }

    private SubModuleAdapter_(Context context, Object rootFragment) {
        this.context_ = context;
        this.rootFragment_ = rootFragment;
        init_();
    }

    private void init_() {
        context = context_;
    }

    /**
     * Swaps in another Context and reruns init_, so the inherited context field moves to it as
     * well.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
