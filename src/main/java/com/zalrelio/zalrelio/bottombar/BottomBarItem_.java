/*
 * Completes BottomBarItem at runtime. Each constructor registers the instance for view-change
 * notices and loads the two tab colours. onFinishInflate inflates the item layout into the view
 * once, then injects the icon, label and badge views through onViewChanged. The build factories
 * call onFinishInflate themselves, which an item created in code needs; BottomBar.addTab uses the
 * one-argument factory.
 */
package com.zalrelio.zalrelio.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalrelio.zalrelio.R;
import com.zalrelio.ui.layout.BadgeIconLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BottomBarItem_ extends BottomBarItem implements HasViews, OnViewChangedListener {
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BottomBarItem_(Context context) {
        super(context);
        init_();
    }

    public BottomBarItem_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init_();
    }

    public BottomBarItem_(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init_();
    }

    public BottomBarItem_(Context context, AttributeSet attributeSet, int i, int i1) {
        super(context, attributeSet, i, i1);
        init_();
    }

    public static BottomBarItem build(Context context) {
        BottomBarItem_ item_ = new BottomBarItem_(context);
        item_.onFinishInflate();
        return item_;
    }

    public static BottomBarItem build(Context context, AttributeSet attributeSet) {
        BottomBarItem_ item_ = new BottomBarItem_(context, attributeSet);
        item_.onFinishInflate();
        return item_;
    }

    public static BottomBarItem build(Context context, AttributeSet attributeSet, int i) {
        BottomBarItem_ item_ = new BottomBarItem_(context, attributeSet, i);
        item_.onFinishInflate();
        return item_;
    }

    public static BottomBarItem build(Context context, AttributeSet attributeSet, int i, int i1) {
        BottomBarItem_ item_ = new BottomBarItem_(context, attributeSet, i, i1);
        item_.onFinishInflate();
        return item_;
    }

    private void init_() {
        // The static registration goes to whichever notifier is installed, so this instance's
        // notifier is swapped in first and the previous one is restored afterwards, leaving any
        // outer construction unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mUnselectedColor = ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey);
        mSelectedColor = ContextCompat.getColor(getContext(), R.color.kis_red);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeat calls skip inflation and injection and only pass on to the parent
        // method.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.view_bottombar_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Views are looked up in this item's own subtree; an ID absent from the layout leaves its
        // field null, which the item's null checks tolerate.
        mImageView = (ImageView) views.internalFindViewById(R.id.bottom_bar_item_text);
        mBottomBarItemLabel = (TextView) views.internalFindViewById(R.id.bottom_bar_item_label);
        mBadgeIconLayout = (BadgeIconLayout) views.internalFindViewById(R.id.badgeIconLayout);
    }
}
