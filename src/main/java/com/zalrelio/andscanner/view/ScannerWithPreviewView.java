/*
 * Places a ScannerView above a results list, with a mode switch and a done button. onResume builds
 * a fresh ScannerView, passes it the formats and itself as the callback, starts scanning and
 * begins listening to the results container's layout; onStop undoes those steps. Decoded text
 * passes through onDecoded, which bumps a capped counter and forwards the text to the result
 * handler. When the results container lays out, the scanner holder is shifted up so the camera
 * area fits the space left above the control panel.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.zalrelio.andscanner.R;
import com.zalrelio.andscanner.decode.BarcodeFormatsToDecode;
import com.zalrelio.andscanner.decode.OnDecodedCallback;

import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "scan_with_preview_view")
public class ScannerWithPreviewView extends FrameLayout implements OnDecodedCallback, BarcodeFormatsToDecode,
        View.OnLayoutChangeListener {

    /**
     * Upper bound for mScanCount; decodes past it still reach the result handler but are no longer
     * counted.
     */
    public static final int MAX_SCAN_COUNT = 2;
    private List<BarcodeFormat> mBarcodeFormatsToDecode;

    @ViewById(resName = "camera_finish_txt")
    protected TextView mCameraFinishTxt;
    @ViewById(resName = "camera_mode_txt")
    protected TextView mCameraModeTxt;
    @ViewById(resName = "scanner_holder")
    protected FrameLayout mScannerHolder;
    @ViewById(resName = "scan_container")
    protected LinearLayout mResultContainer;
    @ViewById(resName = "camera_mode_toggle")
    protected Switch mCameraToggle;
    @ViewById(resName = "control_panel")
    protected RelativeLayout mPreviewControlPanel;
    @ViewById(resName = "recycler_view")
    protected RecyclerView mRecyclerView;


    @InstanceState
    protected int mScanCount;

    private ScannerView mScannerView;
    private OnDecodedCallback mResultHandler;
    private DoneClickedCallback mDoneClickedCallback;

    public ScannerWithPreviewView(@NonNull Context context) {
        super(context);
    }

    public ScannerWithPreviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScannerWithPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScannerWithPreviewView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getScanCount() {
        return mScanCount;
    }

    /**
     * Reads the switch directly, so it works only after the layout fields are bound.
     */
    public boolean isBatchMode(){
        return mCameraToggle.isChecked();
    }

    @Override
    public void onDecoded(String msg) {
        // Example: with the cap of 2, three decodes leave mScanCount at 2.
        if (mScanCount < MAX_SCAN_COUNT) {
            mScanCount++;
        }
        if (mResultHandler != null)
            mResultHandler.onDecoded(msg);
    }

    @Click(resName = "camera_finish_txt")
    public void onDoneClicked() {
        if (mDoneClickedCallback != null)
            mDoneClickedCallback.onFinishClicked();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // The listener is registered only in onResume, after mScannerView is set, so mScannerView
        // is non-null here. Example: height 1000, container top 600 and panel height 100 give
        // newTop 300. The holder then moves up 300 and the flash button moves down 300 inside it,
        // which puts the button at the top of this view.
        int newTop = getHeight() - top - mPreviewControlPanel.getHeight();
        mScannerHolder.setY(-newTop);
        mScannerView.setFlashBtnY(newTop);
    }

    public void onResume() {
        // A new ScannerView is built on each resume. Formats and callback are set before
        // startScanning because ScannerView reads them only when building its Decoder.
        mScannerView = ScannerView_.build(getContext());
        mScannerView.setBarcodeFormatsToDecode(mBarcodeFormatsToDecode);
        mScannerHolder.removeAllViews();
        mScannerHolder.addView(mScannerView);
        mScannerView.setCallback(this);
        mScannerView.startScanning();
        mResultContainer.addOnLayoutChangeListener(this);
    }

    public void onStop() {
        // Guards against onStop arriving before any onResume; the camera is released by
        // stopScanning before the view is detached.
        if (mScannerView != null) {
            mScannerView.stopScanning();
            mScannerHolder.removeAllViews();
        }
        mResultContainer.removeOnLayoutChangeListener(this);
    }

    @Click(resName = "camera_mode_toggle")
    public void onToggleClick() {
        // A checked switch means batch mode, which also shows the done button.
        mCameraModeTxt.setText(mCameraToggle.isChecked() ? R.string.camera_always_on : R.string.camera_not_always_on);
        mCameraFinishTxt.setVisibility(mCameraToggle.isChecked() ? VISIBLE : INVISIBLE);
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setBarcodeFormatsToDecode(List<BarcodeFormat> formats) {
        mBarcodeFormatsToDecode = formats;
    }

    public void setDoneClickedCallback(DoneClickedCallback callback) {
        mDoneClickedCallback = callback;
    }

    public void setResultHandler(OnDecodedCallback callback) {
        mResultHandler = callback;
    }

    public interface DoneClickedCallback {
        void onFinishClicked();
    }

}
