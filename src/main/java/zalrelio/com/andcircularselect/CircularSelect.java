/*
 * Shows a list of entries evenly spaced on a circle inside a square view, with the selected entry
 * drawn by a renderer in a centre container. setData rebuilds one child view per entry, and each
 * view selects its entry when clicked. selectData keeps the choice and passes it to the renderer.
 * onMeasure makes the view square, and onLayout places the entry views around the ring and the
 * indicator at the middle.
 */
package zalrelio.com.andcircularselect;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.andcircularselect.data.DataView;
import zalrelio.com.andcircularselect.indicator.IndicatorRenderer;
import zalrelio.com.andcircularselect.utils.CircleGeometry;

/**
 * A square view that places its entries evenly on a circle and shows the selected one in its centre through an
 * {@link IndicatorRenderer}. Tapping an entry selects it.
 */
public class CircularSelect extends FrameLayout {

    /**
     * mData and mEntryViews are parallel, because both are filled in the same loop: the view at
     * index i belongs to the entry at index i.
     */
    private final List<DataView> mData = new ArrayList<>();
    private final List<View> mEntryViews = new ArrayList<>();
    private final FrameLayout mIndicator;
    private IndicatorRenderer mIndicatorRenderer;
    /**
     * Stays null until an entry is selected; it is also cleared when new data no longer contains
     * it.
     */
    private DataView mSelected;
    private int mIndicatorSize;
    private int mOuterCircleWidth;

    public CircularSelect(@NonNull Context context) {
        this(context, null);
    }

    public CircularSelect(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSelect(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicator = new FrameLayout(context);
        // The indicator is the first child, so the entry views added later come after it in the
        // child order.
        addView(mIndicator);
    }

    public void setData(List<? extends DataView> data) {
        // Only the old entry views are removed, so the indicator container stays in place.
        for (View view : mEntryViews) {
            removeView(view);
        }
        mEntryViews.clear();
        mData.clear();
        mData.addAll(data);
        for (DataView entry : mData) {
            View view = entry.createView(getContext());
            view.setOnClickListener(v -> selectData(entry));
            mEntryViews.add(view);
            addView(view);
        }
        // A selection survives new data only if the new list contains it; otherwise it is dropped.
        if (mSelected != null && !mData.contains(mSelected)) {
            mSelected = null;
        }
        requestLayout();
    }

    public void setIndicatorSize(int indicatorSize) {
        mIndicatorSize = indicatorSize;
        requestLayout();
    }

    /**
     * This width is the side of each entry's square box, and it also sets how far the ring sits in
     * from the view's edge.
     */
    public void setOuterCircleWith(int outerCircleWidth) {
        mOuterCircleWidth = outerCircleWidth;
        requestLayout();
    }

    public void setIndicatorRenderer(IndicatorRenderer indicatorRenderer) {
        mIndicatorRenderer = indicatorRenderer;
        if (mSelected != null) {
            // A renderer set after a selection shows that selection right away.
            mIndicatorRenderer.update(mSelected, mIndicator);
        }
    }

    /** Selects an entry of the data; one that is not in the data is ignored. */
    public void selectData(DataView data) {
        if (!mData.contains(data)) {
            return;
        }
        mSelected = data;
        // Without a renderer the selection is still stored, and setIndicatorRenderer shows it
        // later.
        if (mIndicatorRenderer != null) {
            mIndicatorRenderer.update(data, mIndicator);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The side is the smaller of the two limits, so the view stays square; for example,
            // width 400 with height at most 300 gives 300 by 300.
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        int entry = MeasureSpec.makeMeasureSpec(mOuterCircleWidth, MeasureSpec.EXACTLY);
        for (View view : mEntryViews) {
            view.measure(entry, entry);
        }
        int indicator = MeasureSpec.makeMeasureSpec(mIndicatorSize, MeasureSpec.EXACTLY);
        mIndicator.measure(indicator, indicator);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int size = right - left;
        PointF center = new PointF(size / 2f, size / 2f);
        // The radius leaves half an entry width of room, so the entries touch the edge; for
        // example, size 300 and width 40 give centre 150 and radius 130.
        float radius = (size - mOuterCircleWidth) / 2f;
        int half = mOuterCircleWidth / 2;
        for (int i = 0; i < mEntryViews.size(); i++) {
            // With four entries the angles are 0, 90, 180 and 270 degrees.
            PointF point = CircleGeometry.polarPoint(360f * i / mEntryViews.size(), center, radius);
            mEntryViews.get(i).layout((int) point.x - half, (int) point.y - half, (int) point.x + half, (int) point.y + half);
        }
        int indicatorHalf = mIndicatorSize / 2;
        mIndicator.layout((int) center.x - indicatorHalf, (int) center.y - indicatorHalf,
            (int) center.x + indicatorHalf, (int) center.y + indicatorHalf);
    }
}
