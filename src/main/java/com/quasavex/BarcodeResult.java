package com.quasavex;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A barcode highlight shown on the camera preview: the outline view and the corners it was drawn
 * for. It listens to the preview frames and takes itself off the preview after a few of them.
 */
class BarcodeResult {

    /** Preview frames a highlight stays on screen. */
    static final int FRAMES_SHOWN = 15;

    final View view;
    final List<PointF> corners;
    int framesSeen = 0;

    BarcodeResult(View view, List<PointF> corners) {
        this.view = view;
        this.corners = corners;
    }

    /**
     * Called on the main thread for each preview frame: highlights that have been shown long
     * enough are removed from the preview and from the list.
     */
    static void notifyListeners(List<BarcodeResult> listeners) {
        if (listeners == null) {
            return;
        }
        for (BarcodeResult highlight : new ArrayList<>(listeners)) {
            if (++highlight.framesSeen >= FRAMES_SHOWN) {
                if (highlight.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) highlight.view.getParent()).removeView(highlight.view);
                }
                listeners.remove(highlight);
            }
        }
    }
}
