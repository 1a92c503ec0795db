/*
 * Creates AppShortcutHandler instances that are bound to a context. Each constructor, and rebind,
 * stores the context, copies it into mContext and then calls afterViews. As a result, the shortcut
 * manager is fetched before any configure call can reach it, and rebind refreshes both the context
 * and the manager.
 */
package com.zalrelio.crm.ui.helper;

import android.content.Context;

public final class AppShortcutHandler_ extends AppShortcutHandler {
    private Context context;
    private Object rootFragment;

    private AppShortcutHandler_(Context context) {
        this.context = context;
        init_();
    }

    public static AppShortcutHandler_ getInstance_(Context context) {
        return new AppShortcutHandler_(context);
    }

    private void init_() {
        mContext = context;
        afterViews();
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public static AppShortcutHandler_ getInstance_(Context context, Object rootFragment) {
        return new AppShortcutHandler_(context, rootFragment);
    }

    private AppShortcutHandler_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

}
