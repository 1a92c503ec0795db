/*
 * Settings row that shows whether the app may post notifications and opens the system notification
 * settings when tapped. init runs after the views are bound and installs the click handler. bind
 * reads the current permission and switches the ViewSwitcher between its two children.
 */
package com.zalrelio.zalrelio.settings.views;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.settings.SettingsSection;

import zalrelio.com.business.BaseWorker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.settings_permission_section)
public class SettingsPermissionSection extends RelativeLayout implements SettingsSection {
    @ViewById(R.id.root_layout)
    protected ConstraintLayout mRootLayout;

    @ViewById(R.id.viewSwitcher)
    protected ViewSwitcher mViewSwitcher;

    public SettingsPermissionSection(Context context) {
        super(context);
    }

    public SettingsPermissionSection(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SettingsPermissionSection(Context context, AttributeSet attrs, int styles){
        super(context, attrs, styles);
    }

    @SuppressWarnings("unused")
    @AfterViews
    protected void init() {
        mRootLayout.setOnClickListener(v -> {
            Context context = getContext();
            // The package is sent both as app_package/app_uid and under the platform's APP_PACKAGE
            // extra key. A settings screen that reads either set of extras opens on this app.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        });
    }

    @Override
    public void bind(BaseWorker.ResultCallback<Void> callback) {
        // Read fresh on each bind, so a change made in system settings appears the next time the
        // section is bound. Child 0 means enabled and child 1 means disabled.
        boolean enabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
        if(enabled) mViewSwitcher.setDisplayedChild(0);
        else  mViewSwitcher.setDisplayedChild(1);
    }
}
