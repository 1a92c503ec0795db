/*
 * Replaces the barcode highlight on the preview layout with a single outline. It first removes
 * every view listed in highlights and clears the list, then adds one full-size OutlineView for the
 * PointF corners and records it as a BarcodeResult. BarcodeResult.notifyListeners later removes
 * that view after its frames.
 */
package com.quasavex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the outline of decoded barcodes over the camera preview. Each call replaces the
 * highlights drawn before it.
 */
final class BarcodeHighlighter {

    /**
     * Only static use; no instance is ever made.
     */
    private BarcodeHighlighter() {
    }

    /**
     * @param lines      the barcode's corners in preview coordinates
     * @param layout     the camera preview layout
     * @param highlights the highlights currently shown; updated here
     * @param color      the outline colour
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void drawHighlights(List lines, RelativeLayout layout, List<BarcodeResult> highlights, int color) {
        // Old highlights are removed before the input is checked, so a null or empty lines list
        // just clears the preview.
        for (BarcodeResult shown : highlights) {
            layout.removeView(shown.view);
        }
        highlights.clear();
        if (lines == null || lines.isEmpty()) {
            return;
        }
        List<PointF> corners = new ArrayList<>();
        // Entries that are not PointF are skipped; for example, four PointF values and one null
        // give four corners.
        for (Object point : lines) {
            if (point instanceof PointF) {
                corners.add((PointF) point);
            }
        }
        // With no usable corner, nothing is added and highlights stays empty.
        if (corners.isEmpty()) {
            return;
        }
        OutlineView view = new OutlineView(layout.getContext(), corners, color);
        // MATCH_PARENT makes the view cover the whole layout, so the corners are drawn in the
        // layout's own coordinates.
        layout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Recording the view lets the next call, or notifyListeners, remove it.
        highlights.add(new BarcodeResult(view, corners));
    }

    /**
     * Draws the corners as one closed, unfilled polygon.
     */
    private static final class OutlineView extends View {

        private final List<PointF> corners;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OutlineView(Context context, List<PointF> corners, int color) {
            super(context);
            // The same list object is kept here and in the BarcodeResult.
            this.corners = corners;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is in pixels, so its size on screen depends on the display density.
            paint.setStrokeWidth(6f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The path is rebuilt on each draw. corners is never empty here, because
            // drawHighlights returns before building the view when there are no corners.
            Path path = new Path();
            path.moveTo(corners.get(0).x, corners.get(0).y);
            for (int i = 1; i < corners.size(); i++) {
                path.lineTo(corners.get(i).x, corners.get(i).y);
            }
            // close() adds the edge from the last corner back to the first, so four corners give
            // four edges.
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
