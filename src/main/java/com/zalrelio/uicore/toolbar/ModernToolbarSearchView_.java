/*
 * Subclass of ModernToolbarSearchView that runs the superclass init() once the view has finished
 * inflating. init_ registers the instance as a listener on its own notifier, and the first
 * onFinishInflate notifies it, which leads to onViewChanged and then init(). When built through
 * build(), init() runs inside that factory; when inflated from XML, it runs when the inflater
 * calls onFinishInflate.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModernToolbarSearchView_
    extends ModernToolbarSearchView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public ModernToolbarSearchView_(Context context) {
        super(context);
        init_();
    }

    public static ModernToolbarSearchView build(Context context) {
        ModernToolbarSearchView_ instance = new ModernToolbarSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public ModernToolbarSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ModernToolbarSearchView build(Context context, AttributeSet attrs) {
        ModernToolbarSearchView_ instance = new ModernToolbarSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ModernToolbarSearchView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ModernToolbarSearchView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ModernToolbarSearchView_ instance = new ModernToolbarSearchView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registration goes to the notifier swapped in above, this instance's own, so the later
        // notifyViewChanged reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Plain findViewById lookup that fulfils the HasViews contract; it returns null when no
        // view in this hierarchy has the id.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag stops init() from running a second time if onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once, after construction has finished and before super.onFinishInflate.
        init();
    }

}
