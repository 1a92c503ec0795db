/*
 * Subclasses AdobeCampaignManager to fill its coreFacade and context fields from a given Context
 * and to run device registration off the calling thread. Each getInstance_ call builds a new
 * object, and the constructors and rebind all go through init_, so the injected fields always
 * follow appContext_.
 */
package com.zalrelio.common.analytics;

import android.content.Context;

import com.zalrelio.common.facade.CoreFacade_;

import org.androidannotations.api.BackgroundExecutor;

public final class AdobeCampaignManager_
    extends AdobeCampaignManager
{

    private Context appContext_;
    private Object rootFragment_;

    private AdobeCampaignManager_(Context context) {
        appContext_ = context;
        init_();
    }

    public static AdobeCampaignManager_ getInstance_(Context context) {
        return new AdobeCampaignManager_(context);
    }

    private void init_() {
        coreFacade = CoreFacade_.getInstance_(appContext_);
        context = appContext_;
    }

    public void rebind(Context context) {
        appContext_ = context;
        init_();
    }

    public static AdobeCampaignManager_ getInstance_(Context context, Object rootFragment) {
        return new AdobeCampaignManager_(context, rootFragment);
    }

    private AdobeCampaignManager_(Context context, Object rootFragment) {
        appContext_ = context;
        rootFragment_ = rootFragment;
        init_();
    }

    @Override
    public void registerDeviceToAdobeClassic() {
        // The method returns at once, and the parent's registration runs as a BackgroundExecutor
        // task with no delay.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("CampaignClassicPushManager", 0, "CampaignClassicPushManager") {


            public void execute() {
                try {
                    AdobeCampaignManager_.super.registerDeviceToAdobeClassic();
                } catch (Throwable e) {
                    // Any Throwable, Errors included, goes to the default uncaught exception
                    // handler, because the caller has already returned and cannot receive it.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
