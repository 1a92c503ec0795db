/*
 * Completes StoreBottomSheetView by supplying its beans and views. Each constructor runs init_,
 * which fetches the ViewManager and RendererHandler and registers this view with its own
 * OnViewChangedNotifier. onFinishInflate then inflates store_bottom_sheet into the view once and
 * notifies that notifier, and onViewChanged looks up each view by id and stores it in the parent's
 * fields. The build factories call onFinishInflate themselves, so a view made in code ends up in
 * the same state as one inflated from XML.
 */
package com.zalrelio.zalrelio.storefinder.map.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.storefinder.map.renderer.RendererHandler_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Custom View for displaying information for a store the user chose.
 */
public final class StoreBottomSheetView_
    extends StoreBottomSheetView
    implements HasViews, OnViewChangedListener {

    /**
     * Makes inflation happen only once, even if onFinishInflate is called both by build and later
     * by other code.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Holds this view as its listener, so notifyViewChanged in onFinishInflate reaches
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreBottomSheetView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created with new is not inflated from XML, so Android never calls onFinishInflate on
     * it; build calls it so the layout and fields are ready.
     */
    public static StoreBottomSheetView build(Context context) {
        StoreBottomSheetView_ instance = new StoreBottomSheetView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public StoreBottomSheetView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StoreBottomSheetView build(Context context, AttributeSet attrs) {
        StoreBottomSheetView_ instance = new StoreBottomSheetView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public StoreBottomSheetView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static StoreBottomSheetView build(Context context, AttributeSet attrs, int defStyle) {
        StoreBottomSheetView_ instance = new StoreBottomSheetView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.store_bottom_sheet, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including the ones where inflation is
        // skipped.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier swaps in this view's notifier and returns the earlier one; registration
        // goes to whichever notifier is current, and the earlier one is put back at the end.
        OnViewChangedNotifier currentNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mViewManager = ViewManager_.getInstance_(getContext());
        mRendererHandler = RendererHandler_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(currentNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast; onViewChanged casts each result again, so a view whose type differs
        // from its field fails there.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every id must exist in store_bottom_sheet; findViewById gives null for a missing id,
        // which leaves that field null.
        mTextStreet = (TextView) hasViews.internalFindViewById(R.id.txt_street);
        mDistance = (TextView) hasViews.internalFindViewById(R.id.txt_distance);
        mTextAddress = (TextView) hasViews.internalFindViewById(R.id.txt_address);
        mTextOpen = (TextView) hasViews.internalFindViewById(R.id.txt_opened);
        mCloseBtn = (ImageView) hasViews.internalFindViewById(R.id.close_btn);
        mBtnHomestore = (MaterialButton) hasViews.internalFindViewById(R.id.btn_homestore);
        mAddressArea = (ConstraintLayout) hasViews.internalFindViewById(R.id.cl_address_area);
        mRootView = (ConstraintLayout) hasViews.internalFindViewById(R.id.rootview_bottom_sheet);
    }

}
