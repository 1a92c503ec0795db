/*
 * Builds a ReorgController and fills its four collaborators from each type's getInstance_, using
 * the Context held here. Only ReorgHelper also receives the root fragment, which is null when the
 * single-argument getInstance_ is used.
 */
package com.zalrelio.zalrelio.storefinder;

import android.content.Context;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.store.ReorgHelper_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.logging.RemoteLogger_;

public final class ReorgController_
    extends ReorgController
{

    private Context context_;
    private Object rootFragment_;

    private ReorgController_(Context context_) {
        this.context_ = context_;
        init_();
    }

    private ReorgController_(Context context_, Object rootFragment_) {
        this.context_ = context_;
        this.rootFragment_ = rootFragment_;
        init_();
    }

    public static ReorgController_ getInstance_(Context context) {
        return new ReorgController_(context);
    }

    public static ReorgController_ getInstance_(Context context, Object rootFragment) {
        return new ReorgController_(context, rootFragment);
    }

    private void init_() {
        mSettingsPersister = SettingsPersister_.getInstance_(context_);
        mViewManager = ViewManager_.getInstance_(context_);
        mLogger = RemoteLogger_.getInstance_(context_);
        mReorgHelper = ReorgHelper_.getInstance_(context_, rootFragment_);
    }

    /**
     * Re-runs init_ against the new context; rootFragment_ is kept, so ReorgHelper is fetched
     * again with the same root fragment as before.
     */
    public void rebind(Context context) {
        this.context_ = context;
        init_();
    }

}
