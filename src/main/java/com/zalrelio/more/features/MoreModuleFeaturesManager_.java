package com.zalrelio.more.features;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 @generated
 **/
public final class MoreModuleFeaturesManager_
    extends MoreModuleFeaturesManager
{

    private static MoreModuleFeaturesManager_ instance_;

    private Context appContext;
    private Object rootFragment;

    private MoreModuleFeaturesManager_(Context context) {
        appContext = context;
    }

    private MoreModuleFeaturesManager_(Context context, Object fragment) {
        appContext = context;
        rootFragment = fragment;
    }

    private void init_() {
    }

    public static MoreModuleFeaturesManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MoreModuleFeaturesManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

}
