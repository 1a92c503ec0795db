/*
 * Extends HomeStoreInfoView so that each constructor gives it a new HomeStoreInfoMapper_ bound to
 * the view's Context. The build methods return views on which onFinishInflate has already run. A
 * private OnViewChangedNotifier is made current while the mapper is created, and it receives a
 * single notifyViewChanged call from the first onFinishInflate.
 */
package com.zalrelio.uicore.home.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeStoreInfoView_
    extends HomeStoreInfoView
    implements HasViews
{

    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HomeStoreInfoView_(Context context) {
        super(context);
        init_();
    }

    public static HomeStoreInfoView build(Context context) {
        HomeStoreInfoView_ instance = new HomeStoreInfoView_(context);
        // A view made in code is not inflated from XML, so onFinishInflate is called by hand here;
        // the other build overloads do the same.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this view's notifier while the mapper is created, then restores the previous
        // one, so anything registered meanwhile is tied to this view and not to another view under
        // construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        homeStoreInfoMapper = HomeStoreInfoMapper_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ makes notifyViewChanged run only on the first call, even if
        // onFinishInflate is called again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static HomeStoreInfoView build(Context context, AttributeSet attrs) {
        HomeStoreInfoView_ instance = new HomeStoreInfoView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public HomeStoreInfoView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static HomeStoreInfoView build(Context context, AttributeSet attrs, int defStyle) {
        HomeStoreInfoView_ instance = new HomeStoreInfoView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public HomeStoreInfoView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

}
