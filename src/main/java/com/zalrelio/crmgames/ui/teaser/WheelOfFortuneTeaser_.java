/*
 * View subclass of WheelOfFortuneTeaser that offers a constructor and a matching static build
 * method for each standard view signature. The build methods call onFinishInflate themselves, as
 * the inflater would, so code-created views get the same one-time notification as views inflated
 * from XML. Notified listeners find child views through internalFindViewById.
 */
package com.zalrelio.crmgames.ui.teaser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WheelOfFortuneTeaser_
    extends WheelOfFortuneTeaser
    implements HasViews
{

    /**
     * Flips to true on the first onFinishInflate and keeps later calls from notifying again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public WheelOfFortuneTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static WheelOfFortuneTeaser build(Context context, AttributeSet attrs, int defStyle) {
        WheelOfFortuneTeaser_ instance = new WheelOfFortuneTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    public WheelOfFortuneTeaser_(Context context) {
        super(context);
        init_();
    }

    public static WheelOfFortuneTeaser build(Context context) {
        WheelOfFortuneTeaser_ instance = new WheelOfFortuneTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public WheelOfFortuneTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static WheelOfFortuneTeaser build(Context context, AttributeSet attrs) {
        WheelOfFortuneTeaser_ instance = new WheelOfFortuneTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The swap is undone immediately, because no injection happens in between.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The base onFinishInflate still runs on every call, not only the first one.
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
