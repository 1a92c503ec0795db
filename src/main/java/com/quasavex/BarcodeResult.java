package com.quasavex;

import android.graphics.PointF;
import android.view.View;

import java.util.List;

/**
 * A barcode highlight shown on the camera preview: the outline view and the corners it was drawn
 * for.
 */
class BarcodeResult {

    final View view;
    final List<PointF> corners;

    BarcodeResult(View view, List<PointF> corners) {
        this.view = view;
        this.corners = corners;
    }
}
