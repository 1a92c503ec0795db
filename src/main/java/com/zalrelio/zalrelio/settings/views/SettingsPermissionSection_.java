/*
 * Subclass of SettingsPermissionSection that inflates its layout, binds the root layout and
 * ViewSwitcher fields, then calls init. Each constructor registers the instance with its own
 * notifier. onFinishInflate then inflates the layout and notifies, which triggers onViewChanged.
 * The static build methods call onFinishInflate directly, because an instance made in code is not
 * inflated from XML and would otherwise never get its children.
 */
package com.zalrelio.zalrelio.settings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsPermissionSection_
    extends SettingsPermissionSection
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static SettingsPermissionSection build(Context context) {
        SettingsPermissionSection_ instance = new SettingsPermissionSection_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsPermissionSection build(Context context, AttributeSet attrs) {
        SettingsPermissionSection_ instance = new SettingsPermissionSection_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static SettingsPermissionSection build(Context context, AttributeSet attrs, int defStyleAttr) {
        SettingsPermissionSection_ instance = new SettingsPermissionSection_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public SettingsPermissionSection_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public SettingsPermissionSection_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public SettingsPermissionSection_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only around registration, so the listener lands on this
        // instance's notifier. The previously current notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag limits inflation to the first call. If onFinishInflate runs again, the layout's
        // children are not added a second time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.settings_permission_section, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // super is called on every pass, including repeat ones, so the parent's own finish-inflate
        // handling still runs.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are set before init runs, because init installs its click handler on
        // mRootLayout.
        mRootLayout = hasViews.internalFindViewById(R.id.root_layout);
        mViewSwitcher = hasViews.internalFindViewById(R.id.viewSwitcher);
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own children, where the layout was inflated.
        return findViewById(id);
    }

}
