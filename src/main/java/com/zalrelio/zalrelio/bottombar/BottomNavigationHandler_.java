/*
 * Keeps one shared BottomNavigationHandler, built on the first request with the application
 * Context. init_ then wires it to the singletons of its collaborators: view manager, caches,
 * loyalty button renderer, remote logger, facade and auth controller. Later getInstance_ calls
 * return that same object, whatever Context they pass.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.zalrelio.di.HiltFacade_;
import com.zalrelio.uicore.commonview.LoyaltyButtonRenderer_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import zalrelio.com.accountkit.oauth.AuthController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomNavigationHandler_
    extends BottomNavigationHandler
{

    private Object rootFragment_;
    private Context context_;
    private static BottomNavigationHandler_ instance_;

    private BottomNavigationHandler_(Context context) {
        context_ = context;
    }

    private BottomNavigationHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static BottomNavigationHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // The active view-change notifier is swapped for null during construction and wiring,
            // then restored, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application Context is stored, so the singleton does not keep a reference
            // to the Activity or other Context passed in.
            instance_ = new BottomNavigationHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        viewManager = ViewManager_.getInstance_(context_);
        storeDataCache = StoreDataCache_.getInstance_(context_);
        offerCycleCache = OfferCycleCache_.getInstance_(context_);
        loyaltyButtonRenderer = LoyaltyButtonRenderer_.getInstance_(context_);
        remoteLogger = RemoteLogger_.getInstance_(context_);
        hiltFacade = HiltFacade_.getInstance_(context_);
        authController = AuthController_.getInstance_(context_);
        context = context_;
    }

}
