/*
 * Frame layout that paints a filled circle behind its children, the count text view among them.
 * The circle is drawn in dispatchDraw before the children are drawn, so the text lands on top of
 * it. Every constructor calls init, so the paint exists before any setter or draw uses it.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalrelio.zalrelio.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.badge_view)
public class ShoppingListCountBadgeView extends FrameLayout {
    @ViewById(R.id.txt_count_badge)
    protected TextView mTxtCountBadge;

    /**
     * Keeps the Paint default color until setCircleColor is called; antialiasing smooths the
     * circle's edge.
     */
    private Paint mCirclePaint;

    public ShoppingListCountBadgeView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init(){
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Radius is half the width. A 48 by 48 view gives center (24,24) and radius 24, filling
        // the square exactly, while a view wider than it is tall gets a circle reaching past its
        // top and bottom.
        RectF oval = new RectF(0,0,getWidth(), getHeight());
        canvas.drawCircle(oval.centerX(), oval.centerY(), getWidth()/2f, mCirclePaint);
        // Called after the circle so the children are painted over it.
        super.dispatchDraw(canvas);
    }

    public ShoppingListCountBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShoppingListCountBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShoppingListCountBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setCircleColor(int color){
        // Takes effect on the next draw; nothing here requests a redraw.
        mCirclePaint.setColor(color);
    }

    public void setCircleText(String text){
        // mTxtCountBadge is null until the layout has been inflated and bound.
        mTxtCountBadge.setText(text);
    }
}
