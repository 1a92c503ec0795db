/*
 * Lays the text out into a StaticLayout exactly as wide as the text needs and draws that layout
 * centred on the drawable's bounds. Every setter that changes size or shape (text, size,
 * alignment, typeface) measures again, so the layout, the intrinsic size and the drawing stay in
 * step; colour, alpha and colour filter only trigger a redraw.
 */
package com.zalrelio.zalrelio.controls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable that draws one piece of text (such as an icon font glyph) centred in its bounds; the
 * floating buttons of the recipe selection and the empty shopping list show their icons with it.
 */
public class TextDrawable extends Drawable {

    private final Resources mResources;
    private final TextPaint mTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private CharSequence mText = "";
    private Layout.Alignment mTextAlignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout mTextLayout;

    public TextDrawable(Context context) {
        mResources = context.getResources();
        mTextPaint.density = mResources.getDisplayMetrics().density;
        // Default size is 15sp; setTextSize runs measure, so mTextLayout is non-null from
        // construction onward, which draw and the intrinsic size getters depend on.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
    }

    public void setText(CharSequence text) {
        // Null becomes empty text so measure can take its length.
        mText = text == null ? "" : text;
        measure();
    }

    public void setTextSize(int unit, float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(unit, size, mResources.getDisplayMetrics()));
        measure();
    }

    public void setTextAlign(Layout.Alignment alignment) {
        mTextAlignment = alignment;
        measure();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidateSelf();
    }

    public void setTypeface(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
        measure();
    }

    private void measure() {
        // The width is rounded up so the whole text fits on one line; a desired width of 42.3 px
        // gives 43.
        int width = (int) Math.ceil(Layout.getDesiredWidth(mText, mTextPaint));
        // Empty text measures 0, so Math.max keeps the layout width at 1 or more.
        mTextLayout = StaticLayout.Builder.obtain(mText, 0, mText.length(), mTextPaint, Math.max(width, 1))
                .setAlignment(mTextAlignment)
                .build();
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        // Shifts the origin so the layout's centre lands on the bounds' centre; with bounds 0 to
        // 100 wide and a 40 px wide layout, drawing starts at x 30.
        canvas.translate(bounds.exactCenterX() - mTextLayout.getWidth() / 2f,
                bounds.exactCenterY() - mTextLayout.getHeight() / 2f);
        mTextLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicWidth() {
        return mTextLayout.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mTextLayout.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mTextPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mTextPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
