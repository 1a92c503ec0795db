/*
 * Extends the row view to inflate its layout into itself, inject the image loader and bind all
 * view fields. Every constructor calls init_, which registers this view on its own notifier and
 * fetches the ImageLoader. The build factories construct an instance and then call onFinishInflate
 * themselves. onFinishInflate inflates the layout once and fires the notifier, which reaches
 * onViewChanged to assign the fields that bind later uses.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import zalrelio.com.swipelibrary.DragView;
import zalrelio.com.swipelibrary.SurfaceView;
import zalrelio.com.swipelibrary.SwipeLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListItemView_ extends ShoppingListItemView implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating twice when onFinishInflate runs more than once, for example from a
     * build factory and again from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListItemView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListItemView build(Context context) {
        ShoppingListItemView_ instance = new ShoppingListItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier so the registration on the next line attaches to this
        // view alone, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Looks up ids in this view's own hierarchy and returns null for ids that are not present.
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root adds the layout's children directly to this LinearLayout.
            LinearLayout.inflate(getContext(), R.layout.shoppinglist_swipe_item, this);
            // Fires onViewChanged so the fields are assigned before the superclass's
            // onFinishInflate runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is null when its id is not found in the inflated layout.
        mCheckbox = (CheckBox) hasViews.internalFindViewById(R.id.checkbox);
        mTextQuantity = (TextView) hasViews.internalFindViewById(R.id.text_quantity);
        mTitle = (TextView) hasViews.internalFindViewById(R.id.shopping_item_title);
        mSubTitle = (TextView) hasViews.internalFindViewById(R.id.shopping_item_subtitle);
        mNote = (TextView) hasViews.internalFindViewById(R.id.shopping_item_note);
        mValidity = (TextView) hasViews.internalFindViewById(R.id.shopping_item_validity);
        mPicture = (ImageView) hasViews.internalFindViewById(R.id.img_picture);
        mSwipeLayout = (SwipeLayout) hasViews.internalFindViewById(R.id.swipe_layout);
        mLeftDragView = (DragView) hasViews.internalFindViewById(R.id.left_drag_view);
        mRightDragView = (DragView) hasViews.internalFindViewById(R.id.right_drag_view);
        mSurfaceView = (SurfaceView) hasViews.internalFindViewById(R.id.surface_view);
    }

    public static ShoppingListItemView build(Context context, AttributeSet attrs) {
        ShoppingListItemView_ instance = new ShoppingListItemView_(context, attrs);
        // Calls onFinishInflate explicitly, because a view built in code is not finished by an XML
        // inflater.
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ShoppingListItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static ShoppingListItemView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListItemView_ instance = new ShoppingListItemView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListItemView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListItemView_ instance = new ShoppingListItemView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListItemView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }
}
