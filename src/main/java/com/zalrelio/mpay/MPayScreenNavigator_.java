/*
 * Keeps one shared navigator for the process, built from the application context. Its biometrics
 * and persistence managers are filled from their own shared instances.
 */
package com.zalrelio.mpay;

import android.content.Context;

import com.zalrelio.mpay.data.MPayPersistenceManager_;
import com.zalrelio.mpay.ui.biometrics.MPayBiometricsManager_;

public final class MPayScreenNavigator_
    extends MPayScreenNavigator
{

    private static MPayScreenNavigator_ instance_;
    private Context context_;
    private Object rootFragment_;

    private MPayScreenNavigator_(Context context) {
        context_ = context;
    }

    private MPayScreenNavigator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their context. The
     * application context is stored instead of the caller's, so no Activity stays referenced. The
     * view-change notifier is cleared while the instance is built, and the previous notifier is
     * put back afterwards.
     */
    public static MPayScreenNavigator_ getInstance_(Context context) {
        if (instance_ == null) {
            org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new MPayScreenNavigator_(context.getApplicationContext());
            instance_.init_();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * On the getInstance_ path both managers receive a null rootFragment_, because the
     * one-argument constructor never sets it.
     */
    private void init_() {
        mPayBiometricsManager = MPayBiometricsManager_.getInstance_(context_, rootFragment_);
        persistenceManager = MPayPersistenceManager_.getInstance_(context_, rootFragment_);
    }

}
