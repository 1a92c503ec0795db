package com.zalrelio.more.sub;

import android.content.Context;

import com.zalrelio.more.features.MoreModuleFeaturesManager_;

/**
 @generated
 **/
public final class SubModuleAdapter_
    extends SubModuleAdapter
{

    private Context appContext;
    private Object rootFragment;

    public static SubModuleAdapter_ getInstance_(Context context) {
        return new SubModuleAdapter_(context);
    }

    private SubModuleAdapter_(Context context) {
        appContext = context;
        init_();
    }

    public static SubModuleAdapter_ getInstance_(Context context, Object fragment) {
        return new SubModuleAdapter_(context, fragment);
    }

    private SubModuleAdapter_(Context context, Object fragment) {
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
