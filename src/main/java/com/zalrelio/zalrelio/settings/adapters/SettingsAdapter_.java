/*
 * Supplies the Context for SettingsAdapter. Each getInstance_ returns a new adapter, and the
 * constructors and rebind store the context in context_ and copy it into mContext through init_.
 */
package com.zalrelio.zalrelio.settings.adapters;

import android.content.Context;

public final class SettingsAdapter_
    extends SettingsAdapter
{

    private Context context_;
    private Object rootFragment_;

    private SettingsAdapter_(Context context) {
        super();
        context_ = context;
        init_();
    }

    public static SettingsAdapter_ getInstance_(Context context) {
        return new SettingsAdapter_(context);
    }

    /**
     * Only section views built after this call use the new context; views already created keep the
     * old one.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
        mContext = context_;
    }

    public static SettingsAdapter_ getInstance_(Context context, Object rootFragment) {
        return new SettingsAdapter_(context, rootFragment);
    }

    private SettingsAdapter_(Context context, Object rootFragment) {
        super();
        context_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

}
