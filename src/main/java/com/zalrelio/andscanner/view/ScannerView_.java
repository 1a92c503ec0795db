/*
 * Wires ScannerView to its layout. Each constructor registers the instance as a view-changed
 * listener and sets mWindowManager. onFinishInflate inflates scanner_view into the view once, then
 * binds the preview, finder and flash button fields. The build methods call onFinishInflate right
 * after construction, so instances made in code, as ScannerWithPreviewView makes them, are fully
 * bound before use.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrelio.andscanner.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScannerView_
        extends ScannerView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ScannerView_(Context context) {
        super(context);
        init_();
    }

    public static ScannerView build(Context context) {
        ScannerView_ instance = new ScannerView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ScannerView build(Context context, AttributeSet attrs) {
        ScannerView_ instance = new ScannerView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ScannerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ScannerView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ScannerView_ instance = new ScannerView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public ScannerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only while registering and the previous one is then restored,
        // so the registration lands on this instance's notifier, which onFinishInflate later
        // fires.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mWindowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen once, even though build calls onFinishInflate directly
        // and the framework may call it again when inflating from XML.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            View.inflate(getContext(), R.layout.scanner_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mPreview = ((CameraPreview) hasViews.internalFindViewById(R.id.camera_preview));
        mViewFinderView = ((ScannerRectangleView) hasViews.internalFindViewById(R.id.finder_view));
        mFlashBtn = ((ImageView) hasViews.internalFindViewById(R.id.flash_btn));
        // Click wiring is skipped if the layout has no flash button, which leaves mFlashBtn null.
        if (mFlashBtn != null) {
            mFlashBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onFlashClick();
                }
            });
        }
    }

}
