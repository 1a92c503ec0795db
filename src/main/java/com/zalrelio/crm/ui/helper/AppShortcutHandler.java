/*
 * Publishes or removes one dynamic launcher shortcut that opens the customer card screen,
 * depending on whether the loyalty program is enabled. afterViews fetches the ShortcutManager only
 * on API 25 and above, and every shortcut operation repeats that version check, so the manager is
 * never used while it is null. The no-argument configureKCardShortcut reads the cached flag and
 * passes it to the boolean overload. That overload either builds the launch intent and calls
 * addShortcut, or calls removeShortcut.
 */
package com.zalrelio.crm.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.DrawableRes;

import com.zalrelio.common.cache.StoreDataCacheProxy;
import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardActivity_;
import com.zalrelio.uicore.servicelocator.AppShortcutFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Handler for App Shortcuts.
 *
 */
@EBean
public class AppShortcutHandler implements AppShortcutFacade {

    /**
     * Extra key set on the shortcut intent; its value is the shortcut id below.
     */
    public static final String SHORTCUT_USE_CASE = "shortcut_use_case";
    /**
     * One fixed id is used both to publish and to find the shortcut, so publishing again updates
     * the existing entry rather than adding a second one.
     */
    private static final String CUSTOMER_K_CARD_SHORTCUT_ID = "customer_qr_code_card_id";
    @RootContext
    protected Context mContext;
    /**
     * Stays null below API 25 and is only read behind isAvailable().
     */
    private ShortcutManager mShortcutManager;

    /**
     * add new shortcut.
     *
     * @param intent         resolved intent to execute.
     * @param shortLabelText shortcut short label.
     * @param longLabelText  shortcut long label.
     * @param iconResId      icon.
     */
    private void addShortcut(Intent intent, String shortLabelText, String longLabelText, @DrawableRes int iconResId) {
        if (isAvailable()) {
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(mContext, CUSTOMER_K_CARD_SHORTCUT_ID)
                .setShortLabel(shortLabelText)
                .setLongLabel(longLabelText)
                .setIcon(Icon.createWithResource(mContext, iconResId))
                .setIntent(intent)
                .build();

            // setDynamicShortcuts replaces the app's whole dynamic shortcut list, so after this
            // call the list holds only this one entry.
            mShortcutManager.setDynamicShortcuts(Collections.singletonList(shortcutInfo));
        }
    }

    /**
     * Checks android version.
     *
     * @return TRUE - if shortcuts are available in current android version.
     */
    private boolean isAvailable() {
        // N_MR1 is API level 25, the first level that has ShortcutManager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    /**
     * Remove shortcut with default id.
     */
    private void removeShortcut() {

        if (isAvailable()) {
            // Only entries with the fixed id are collected; if none match, an empty list is passed
            // to removeDynamicShortcuts.
            List<ShortcutInfo> shortcutInfos = mShortcutManager.getDynamicShortcuts();
            ArrayList<String> shortcutsForRemove = new ArrayList<>();
            for (ShortcutInfo shortcutInfo : shortcutInfos) {
                if (shortcutInfo.getId().equals(CUSTOMER_K_CARD_SHORTCUT_ID)) {
                    shortcutsForRemove.add(shortcutInfo.getId());
                }
            }
            mShortcutManager.removeDynamicShortcuts(shortcutsForRemove);
        }
    }

    @AfterInject
    protected void afterViews() {
        if (isAvailable()) {
            // This is the only place the manager is assigned, so configure calls made before
            // injection finishes would find it null.
            mShortcutManager = mContext.getSystemService(ShortcutManager.class);
        }
    }

    @Override
    public void configureKCardShortcut() {
        Boolean isLoyaltyProgramEnabled = StoreDataCacheProxy.INSTANCE.isLoyaltyProgramEnabled();
        // A null cached flag counts as disabled, so the shortcut is removed.
        configureKCardShortcut(isLoyaltyProgramEnabled != null && isLoyaltyProgramEnabled);
    }

    @Override
    public void configureKCardShortcut(boolean isEnabled) {
        if (isEnabled) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.EMPTY, mContext, CustomerCardActivity_.class)
                .putExtra(SHORTCUT_USE_CASE, CUSTOMER_K_CARD_SHORTCUT_ID)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            addShortcut(intent,
                mContext.getResources().getString(R.string.app_shortcut_label_short),
                mContext.getResources().getString(R.string.app_shortcut_label_long),
                R.drawable.ic_kcard_black);
        } else {
            removeShortcut();
        }
    }
}
