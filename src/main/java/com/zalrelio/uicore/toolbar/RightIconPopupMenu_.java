/*
 * Subclass of RightIconPopupMenu that inflates its children and binds seven fields to them. Only a
 * Context constructor exists, so instances come from build() or direct construction; with direct
 * construction, onFinishInflate must be called before the fields are used. The first
 * onFinishInflate inflates the layout into this view and then fires the notifier on which init_
 * registered this instance, and onViewChanged looks up each child.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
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

public final class RightIconPopupMenu_
    extends RightIconPopupMenu
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier: init_ registers this object on it, and onFinishInflate fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RightIconPopupMenu_(Context context) {
        super(context);
        init_();
    }

    public static RightIconPopupMenu build(Context context) {
        RightIconPopupMenu_ instance = new RightIconPopupMenu_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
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
            // Child views come from R.layout.toolbar_right_icon_view on the first onFinishInflate only;
            // the @ViewById fields stay null until this runs.
            inflate(getContext(), R.layout.toolbar_right_icon_view, this);
            // Must come after inflate, or every lookup in onViewChanged finds nothing and all the
            // fields end up null.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout lacks the id and throws ClassCastException if the
        // view found has another type; the lookups do not depend on each other, so their order
        // does not matter.
        mShimmerFrameLayout = (KLShimmerFrameLayout) hasViews.internalFindViewById(R.id.toolbar_shimmer_frame_layout);
        mAnimatedLoadingLayout = (AnimatedLoadingLayout) hasViews.internalFindViewById(R.id.toolbar_right_animated_loading);
        mIconText = (TextView) hasViews.internalFindViewById(R.id.toolbar_right_text);
        mRightIconGraphic = (ImageView) hasViews.internalFindViewById(R.id.toolbar_right_graphic);
        mRightIconImage = (TextView) hasViews.internalFindViewById(R.id.toolbar_right_image);
        mBadgeIconLayout = (BadgeIconLayout) hasViews.internalFindViewById(R.id.badge);
        mRightIconContainer = (LinearLayout) hasViews.internalFindViewById(R.id.right_icon_container);
    }

}
