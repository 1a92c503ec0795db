/*
 * View subclass that creates its image adapter in every constructor and signals its view-changed
 * notifier once inflation finishes. init_ makes this view's notifier current while the
 * ShoppingItemImageAdapter_ is built, then puts the previous notifier back. The build factories
 * construct the view in code and call onFinishInflate themselves, because no layout inflater does
 * so for them.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.shoppinglist.detail.adapter.ShoppingItemImageAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingItemModificationUpperView_
    extends ShoppingItemModificationUpperView
    implements HasViews
{

    /**
     * Guards onFinishInflate so the notifier fires only once, even if both a layout inflater and a
     * build factory call it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingItemModificationUpperView_(Context context) {
        super(context);
        init_();
    }

    public ShoppingItemModificationUpperView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingItemModificationUpperView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ShoppingItemModificationUpperView build(Context context) {
        ShoppingItemModificationUpperView_ view_ = new ShoppingItemModificationUpperView_(context);
        // Triggers the one-time notification that inflation from a layout would otherwise trigger.
        view_.onFinishInflate();
        return view_;
    }

    public static ShoppingItemModificationUpperView build(Context context, AttributeSet attrs) {
        ShoppingItemModificationUpperView_ view_ = new ShoppingItemModificationUpperView_(context, attrs);
        view_.onFinishInflate();
        return view_;
    }

    public static ShoppingItemModificationUpperView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingItemModificationUpperView_ view_ = new ShoppingItemModificationUpperView_(context, attrs, defStyleAttr);
        view_.onFinishInflate();
        return view_;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Passes no root fragment, so the adapter's image loader is created with a null
        // rootFragment_.
        viewPagerAdapter = ShoppingItemImageAdapter_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

}
