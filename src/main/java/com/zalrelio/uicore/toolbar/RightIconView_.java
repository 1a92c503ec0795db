/*
 * Subclass of RightIconView with the same child binding as RightIconPopupMenu_, but with all four
 * View constructor forms and a matching build factory for each. A constructor alone leaves the
 * child fields null. The first onFinishInflate, whether from build() or from the layout inflater,
 * inflates the children into this view and then fires the instance notifier so that onViewChanged
 * binds the fields. Later onFinishInflate calls skip both steps and only reach the superclass.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.uicore.R;
import com.zalrelio.uicore.commonview.AnimatedLoadingLayout;
import com.zalrelio.ui.layout.BadgeIconLayout;
import com.zalrelio.uicore.commonview.KLShimmerFrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that inflates toolbar_right_icon_view and binds the child fields; use build() or XML
 * inflation.
 */
public final class RightIconView_
    extends RightIconView
    implements HasViews, OnViewChangedListener {

    /**
     * Without this flag, a second onFinishInflate would inflate another copy of the children into
     * this view and look up the fields again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RightIconView_(Context context) {
        super(context);
        init_();
    }

    public static RightIconView build(Context context) {
        RightIconView_ instance = new RightIconView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public RightIconView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RightIconView build(Context context, AttributeSet attrs) {
        RightIconView_ instance = new RightIconView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public RightIconView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static RightIconView build(Context context, AttributeSet attrs, int defStyleAttr) {
        RightIconView_ instance = new RightIconView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * defStyleRes is passed to the superclass with defStyleAttr; the platform uses it only when
     * defStyleAttr gives no style.
     */
    public RightIconView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    public static RightIconView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RightIconView_ instance = new RightIconView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The swap makes registerOnViewChangedListener attach this view to its own notifier rather
        // than to whichever one was current, and the prior notifier is then restored for any
        // enclosing construction.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the inflated children directly to this view, so
            // internalFindViewById can reach them by id.
            inflate(getContext(), R.layout.toolbar_right_icon_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once per instance. If the layout lacks an id, the matching field stays null, and a
        // view of a different type throws ClassCastException here.
        mShimmerFrameLayout = (KLShimmerFrameLayout) hasViews.internalFindViewById(R.id.toolbar_shimmer_frame_layout);
        mAnimatedLoadingLayout = (AnimatedLoadingLayout) hasViews.internalFindViewById(R.id.toolbar_right_animated_loading);
        mIconText = (TextView) hasViews.internalFindViewById(R.id.toolbar_right_text);
        mRightIconGraphic = (ImageView) hasViews.internalFindViewById(R.id.toolbar_right_graphic);
        mRightIconImage = (TextView) hasViews.internalFindViewById(R.id.toolbar_right_image);
        mBadgeIconLayout = (BadgeIconLayout) hasViews.internalFindViewById(R.id.badge);
        mRightIconContainer = (LinearLayout) hasViews.internalFindViewById(R.id.right_icon_container);
    }

}
