/*
 * Inflates scan_with_preview_view into ScannerWithPreviewView, binds its seven layout fields and
 * two click handlers, and carries mScanCount through saved instance state. Construction registers
 * the instance with its own view-changed notifier. onFinishInflate, called by each build method or
 * by the framework, inflates the layout once and fires that notifier, which runs onViewChanged to
 * fill the fields. Saving wraps the superclass state in a Bundle under INSTANCE_STATE_KEY beside
 * the counter, and restoring unpacks the same two entries.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.andscanner.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScannerWithPreviewView_ extends ScannerWithPreviewView implements HasViews, OnViewChangedListener {

    /**
     * Key for the superclass's own Parcelable inside the Bundle this class saves;
     * onSaveInstanceState and onRestoreInstanceState must use the same key.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Guards inflation so the layout is added only once, even if onFinishInflate runs again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ScannerWithPreviewView_(Context context) {
        super(context);
        init_();
    }

    public static ScannerWithPreviewView build(Context context) {
        ScannerWithPreviewView_ instance = new ScannerWithPreviewView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static ScannerWithPreviewView build(Context context, AttributeSet attrs) {
        ScannerWithPreviewView_ instance = new ScannerWithPreviewView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ScannerWithPreviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ScannerWithPreviewView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ScannerWithPreviewView_ instance = new ScannerWithPreviewView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ScannerWithPreviewView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ScannerWithPreviewView_ instance = new ScannerWithPreviewView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ScannerWithPreviewView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ScannerWithPreviewView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    private void init_() {
        // Swapping the notifier in only for registration and then restoring the previous one ties
        // this listener to this instance's notifier, which onFinishInflate later fires.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle built by onSaveInstanceState; the counter is read before the nested
        // superclass state is handed on.
        Bundle bundle = (Bundle) state;
        Parcelable instance_State = bundle.getParcelable(INSTANCE_STATE_KEY);
        // A missing counter key reads as 0 from Bundle.getInt.
        mScanCount = bundle.getInt("mScanCount");
        super.onRestoreInstanceState(instance_State);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is nested rather than merged, so its own restore receives exactly
        // what it saved.
        Parcelable parcelableInstance = super.onSaveInstanceState();
        Bundle instanceState = new Bundle();
        instanceState.putParcelable(INSTANCE_STATE_KEY, parcelableInstance);
        saveInstanceState(instanceState);
        return instanceState;
    }

    private void saveInstanceState(Bundle state) {
        // This key string must match the one read in onRestoreInstanceState.
        state.putInt("mScanCount", mScanCount);
    }


    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // Inflation happens only once, even though build calls this method directly and the
        // framework may call it again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            View.inflate(getContext(), R.layout.scan_with_preview_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mScannerHolder = (FrameLayout) hasViews.internalFindViewById(R.id.scanner_holder);
        mResultContainer = (LinearLayout) hasViews.internalFindViewById(R.id.scan_container);
        mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        mCameraToggle = (Switch) hasViews.internalFindViewById(R.id.camera_mode_toggle);
        mCameraModeTxt = (TextView) hasViews.internalFindViewById(R.id.camera_mode_txt);
        mCameraFinishTxt = (TextView) hasViews.internalFindViewById(R.id.camera_finish_txt);
        mPreviewControlPanel = (RelativeLayout) hasViews.internalFindViewById(R.id.control_panel);
        // Each click listener is attached only if its view exists in the layout; both handlers are
        // defined in ScannerWithPreviewView.
        if (mCameraToggle != null) {
            mCameraToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onToggleClick();
                }
            });
        }
        if (mCameraFinishTxt != null) {
            mCameraFinishTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDoneClicked();
                }
            });
        }
    }

}
