/*
 * Gives a QR card view its barcode bitmap generator at construction. It sends a one-time
 * view-changed notification when the view finishes inflating, whether the view came from a layout
 * or from a build factory.
 */
package com.zalrelio.uicore.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.zalrelio.uicore.util.BarcodeBitmapGenerator_;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of QRCardView that sets the barcode bitmap generator before the view is used.
 */
public final class QRCardView_
    extends QRCardView
    implements HasViews, OnViewChangedListener
{

    /**
     * Set by the first onFinishInflate, so the notification is sent only once even if both build
     * and inflation call it.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public QRCardView_(Context context) {
        super(context);
        init_();
    }

    public QRCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static QRCardView build(Context context) {
        QRCardView_ instance = new QRCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static QRCardView build(Context context, AttributeSet attrs) {
        QRCardView_ instance = new QRCardView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        this.barcodeBitmapGenerator = BarcodeBitmapGenerator_.getInstance_(getContext());
        // Registers this view on its own notifier, which is current at this point, so its
        // onViewChanged runs on the first onFinishInflate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings({
        "hiding",
        "TypeParameterHidesVisibleType",
        "unchecked"
    })
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    /**
     * Nothing happens here once the views are bound; the generator was already set in init_.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
    }

}
