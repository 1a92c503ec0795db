/*
 * Darkens everything outside a centred rectangle with a half-transparent mask and strokes a white
 * frame around that rectangle. onDraw recomputes the rectangle from the view's current size on
 * every draw.
 */
package com.zalrelio.andscanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dims the camera picture outside the centred reticle (the part the decoder reads) and frames the reticle.
 */
public class ScannerRectangleView extends View {

    /**
     * Own constant of this view; the Decoder takes its crop fraction from its constructor instead.
     */
    private static final float RETICLE_FRACTION = 0.7F;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect reticle = new Rect();

    public ScannerRectangleView(Context context) {
        this(context, null);
    }

    public ScannerRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 0x80, about half transparent.
        maskPaint.setColor(Color.argb(0x80, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        // 4 dp converted to pixels with the screen density.
        framePaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int reticleWidth = (int) (width * RETICLE_FRACTION);
        int reticleHeight = (int) (height * RETICLE_FRACTION);
        // For a 1001x2000 view the reticle is 700x1400, from (150,300) to (850,1700); the integer
        // halving splits odd margins.
        reticle.set((width - reticleWidth) / 2, (height - reticleHeight) / 2,
                (width + reticleWidth) / 2, (height + reticleHeight) / 2);
        // The top and bottom strips run the full width, and the side strips run only between
        // reticle.top and reticle.bottom, so no part of the mask is drawn twice.
        canvas.drawRect(0, 0, width, reticle.top, maskPaint);
        canvas.drawRect(0, reticle.bottom, width, height, maskPaint);
        canvas.drawRect(0, reticle.top, reticle.left, reticle.bottom, maskPaint);
        canvas.drawRect(reticle.right, reticle.top, width, reticle.bottom, maskPaint);
        // The stroke is centred on the rectangle's edge, so half of its width covers the mask.
        canvas.drawRect(reticle, framePaint);
    }
}
