package com.zalrelio.uicore.baseview;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Implement this on activities that want to control the visibility of the toolbar.
 */
public interface KlToolbarActivity {

    /**
     * Obtains whether an activity has a visible toolbar
     * @return followings
     * {@code true} toolbar is present (and should be displayed)
     * {@code false} if toolbar is not wanted for that activity
     */
    boolean isToolbarVisible();

    /**
     * Obtain the {@link android.view.View} on which the toolbar should be shown / attached to.
     * @return a {@link ViewGroup} or {@code null}
     */
    @Nullable
    ViewGroup getToolbarParentView();

}
