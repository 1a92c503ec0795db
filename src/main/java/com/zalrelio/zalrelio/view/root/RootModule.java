package com.zalrelio.zalrelio.view.root;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavDirections;

import com.zalrelio.profile.data.MainItemSection;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.commonview.BadgeConfigurator;

import java.util.Collections;
import java.util.List;

/**
 * One section of the main screen (a bottom bar tab or a "more" item). MenuConfigurator lists the
 * modules and hands each its NavigationHandler; BottomNavigationHandler opens them through their
 * navigation directions or their startup fragment.
 */
public interface RootModule {

    void init(Context context, NavigationHandler navigationHandler);

    KlFragment createStartupFragment(Context context);

    View.OnClickListener getClickListener(Context context);

    void goToStart(Context context);

    boolean isMenuItemVisible(Context context);

    int getFrameId();

    int getIconId();

    int getMenuViewId();

    int getStringId();

    default int getLabelId(Context context) {
        return 0;
    }

    default BadgeConfigurator getBadgeConfigurator() {
        return null;
    }

    default BadgeConfig bottomBarBadgeConfig(Context context) {
        return null;
    }

    default boolean isBottomBarBadgeVisible(Context context) {
        return false;
    }

    default String getNewTextBadge(Context context) {
        return null;
    }

    default boolean isBottomBarItem(Context context) {
        return true;
    }

    default int getOrdinal() {
        return 0;
    }

    default MainItemSection getMainItemSection() {
        return null;
    }

    /** The directions that open this module in the main nav host; empty for a legacy module. */
    default List<NavDirections> getNavDirections() {
        return Collections.emptyList();
    }

    default boolean isUsingNavComponent() {
        return !getNavDirections().isEmpty();
    }

    default boolean shouldOpenLogIn() {
        return false;
    }

    default boolean isNavigationStarted() {
        return false;
    }

    default void onModuleExit() {
    }

    default void onUserStateUpdated() {
    }

    default void onStoreUpdated(boolean countryUpdated) {
    }

    default void onResume(Context context) {
    }

    default void onStop(Context context) {
    }
}
