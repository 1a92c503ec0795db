package com.zalrelio.more.main;

import android.content.Context;

import com.zalrelio.more.features.MoreModuleFeaturesManager_;

/**
 @generated
 **/
public final class MainModuleAdapter_
    extends MainModuleAdapter
{

    private Context appContext;
    private Object rootFragment;

    public static MainModuleAdapter_ getInstance_(Context context) {
        return new MainModuleAdapter_(context);
    }

    private MainModuleAdapter_(Context context) {
        appContext = context;
        init_();
    }

    public static MainModuleAdapter_ getInstance_(Context context, Object fragment) {
        return new MainModuleAdapter_(context, fragment);
    }

    private MainModuleAdapter_(Context context, Object fragment) {
        appContext = context;
        rootFragment = fragment;
        init_();
    }

    private void init_() {
        featuresManager = MoreModuleFeaturesManager_.getInstance_(appContext);
        context = appContext;
    }

    public void rebind(Context context) {
        appContext = context;
        init_();
    }

}
