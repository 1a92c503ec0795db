/*
 * A concrete subclass that performs the wiring declared on FilterView. The constructors inject the
 * window manager, the animator and the typeface generator. build() then inflates the filter
 * layout, and that inflation triggers onViewChanged, which looks up every view field and finally
 * calls init(). Instances should come from build(), or from XML inflation, which also calls
 * onFinishInflate; a bare constructor leaves the view fields null.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.animation.KLAnimator_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterView_ extends FilterView implements HasViews, OnViewChangedListener {
    /**
     * Ensures the layout is inflated only once, even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FilterView_(Context context) {
        super(context);
        init_();
    }

    public FilterView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FilterView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static FilterView build(Context context) {
        // The constructor only injects services. Calling onFinishInflate here is what inflates the
        // layout and runs init().
        FilterView_ instance = new FilterView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterView build(Context context, AttributeSet attrs) {
        FilterView_ instance = new FilterView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static FilterView build(Context context, AttributeSet attrs, int defStyleAttr) {
        FilterView_ instance = new FilterView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Installs this instance's notifier while registering, so the listener lands on it. The
        // previous notifier is then restored, so views built during this one's construction keep
        // their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mAnimator = KLAnimator_.getInstance_(getContext(), null);
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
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
            // Attaches the layout's views as children of this FrameLayout before the view fields
            // are looked up.
            inflate(getContext(), R.layout.filter_view, this);
            // Leads to onViewChanged on this instance, because it registered itself in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook still runs on every call, including repeated ones.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every field is assigned before init() runs, because init() attaches click listeners and
        // typefaces to these views.
        mExpandSwitch = (Switch) hasViews.internalFindViewById(R.id.expand_switch);
        mTextExpand = (TextView) hasViews.internalFindViewById(R.id.txt_expand);
        mFilterIcon = (TextView) hasViews.internalFindViewById(R.id.filter_icon);
        mBtnClose = (TextView) hasViews.internalFindViewById(R.id.btn_close);
        mBtnReset = (TextView) hasViews.internalFindViewById(R.id.btn_reset);
        mBtnOk = (TextView) hasViews.internalFindViewById(R.id.btn_ok);
        mRootView = (FrameLayout) hasViews.internalFindViewById(R.id.root_view);
        mResultCount = (TextView) hasViews.internalFindViewById(R.id.txt_result_count);
        mSheetView = (ConstraintLayout) hasViews.internalFindViewById(R.id.sheet_view);
        mFilterControlLayout = (LinearLayout) hasViews.internalFindViewById(R.id.layout_filter_control);
        init();
    }
}
