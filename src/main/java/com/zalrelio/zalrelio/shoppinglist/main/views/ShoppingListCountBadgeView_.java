/*
 * Subclass that inflates badge_view into the badge and binds its text view. Each of its four
 * constructors mirrors one of the parent's and then registers the instance on its own notifier,
 * and each matching build factory constructs the view and calls onFinishInflate. onFinishInflate
 * inflates at most once and then fires the notifier, whose onViewChanged sets mTxtCountBadge. When
 * the framework inflates this class from XML, it calls onFinishInflate itself, so the same path
 * runs.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListCountBadgeView_
    extends ShoppingListCountBadgeView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once, even if onFinishInflate is reached both from build
     * and from the framework.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListCountBadgeView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListCountBadgeView build(Context context) {
        ShoppingListCountBadgeView_ instance = new ShoppingListCountBadgeView_(context);
        // Code-built views get no framework onFinishInflate call, so build makes it explicitly.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Registration goes to whichever notifier is current, so this instance's notifier is
        // swapped in first and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // With this view as root, the layout's children are added under this frame.
            inflate(getContext(), R.layout.badge_view, this);
            // Must follow inflate so the text view exists when onViewChanged looks it up.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ShoppingListCountBadgeView build(Context context, AttributeSet attrs) {
        // Same flow as the single-argument build, but with XML attributes.
        ShoppingListCountBadgeView_ instance = new ShoppingListCountBadgeView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListCountBadgeView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListCountBadgeView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListCountBadgeView_ instance = new ShoppingListCountBadgeView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListCountBadgeView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListCountBadgeView_ instance = new ShoppingListCountBadgeView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListCountBadgeView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingListCountBadgeView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; the cast is unchecked.
        return ((T)findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only binding happens here; if the id is absent, mTxtCountBadge stays null.
        mTxtCountBadge = hasViews.internalFindViewById(R.id.txt_count_badge);
    }

}
