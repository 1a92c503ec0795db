/*
 * Gives out one ToolbarHandler for the process. On the first getInstance_ call it injects the
 * application context, the ViewManager_ singleton and the default elevation read from resources.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.content.res.Resources;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass that supplies the root context, the view manager and the default toolbar
 * elevation. Only the application context is retained.
 */
public final class ToolbarHandler_ extends ToolbarHandler {

    private static ToolbarHandler_ instance_;

    private Context context_;

    private ToolbarHandler_(Context context) {
        context_ = context;
    }

    public static ToolbarHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context reaches the handler, so mContext never refers to an
            // activity.
            instance_ = new ToolbarHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        Resources resources_ = context_.getResources();
        // getDimensionPixelOffset converts the dimension to pixels and truncates it to an int.
        mToolbarDefaultElevation = resources_.getDimensionPixelOffset(R.dimen.tablayout_elevation);
        mContext = context_;
        // Shares the process-wide ViewManager_ instance.
        mViewManager = ViewManager_.getInstance_(context_);
    }
}
