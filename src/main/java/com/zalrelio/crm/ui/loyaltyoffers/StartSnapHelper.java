/*
 * Snap helper that moves the leading card so its start sits at the list's start padding, instead
 * of centring a card. findSnapView picks either the first visible item or the one after it,
 * depending on how much of the first item still shows. calculateDistanceToFinalSnap then measures
 * the scroll from that item's start. When the last item is completely visible no snap target is
 * chosen, so the end of the list stays where it is.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {
	/**
	 * Each helper is created on first use and then reused, so it stays tied to the layout manager
	 * it was first built for.
	 */
	private OrientationHelper mVerticalHelper;
	private OrientationHelper mHorizontalHelper;

	@Override
	public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
		super.attachToRecyclerView(recyclerView);
	}

	@Override
	public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
		// Example: a horizontal card whose decorated start is at 40 px, with a 16 px start
		// padding, yields {24, 0}.
		int[] out = new int[2];
		if (layoutManager.canScrollHorizontally()) {
			out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
		} else {
			out[0] = 0;
		}

		if (layoutManager.canScrollVertically()) {
			out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
		} else {
			out[1] = 0;
		}

		return out;
	}

	@Override
	public View findSnapView(RecyclerView.LayoutManager layoutManager) {
		if (layoutManager instanceof LinearLayoutManager) {
			//noinspection ConstantConditions
			if (layoutManager.canScrollHorizontally()) {
				return getStartView(layoutManager, getHorizontalHelper(layoutManager));
			} else {
				return getStartView(layoutManager, getVerticalHelper(layoutManager));
			}
		}

		return super.findSnapView(layoutManager);
	}

	private View getStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
		if (layoutManager instanceof LinearLayoutManager) {
			int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
			// True when the last adapter item is completely on screen; snapping is then skipped.
			boolean needLastChekc = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
			if (firstChild == RecyclerView.NO_POSITION || needLastChekc) {
				return null;
			}
			View child = layoutManager.findViewByPosition(firstChild);
			//distance  > viewwidth / 2
			if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
				return child;
			} else {
				if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
					return null;
				}

				return layoutManager.findViewByPosition(firstChild + 1);
			}
		}
		return super.findSnapView(layoutManager);
	}

	private int distanceToStart(View child, OrientationHelper helper) {
		// Positive when the child starts after the padded start edge, and negative when it has
		// partly scrolled past that edge.
		return helper.getDecoratedStart(child) - helper.getStartAfterPadding();
	}

	private int disctanceToEnd(View child, OrientationHelper helper) {
		return helper.getDecoratedEnd(child) - helper.getEndAfterPadding();
	}

	private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
		if (mVerticalHelper == null) {
			mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
		}
		return mVerticalHelper;
	}

	private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
		if (mHorizontalHelper == null) {
			mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
		}
		return mHorizontalHelper;
	}
}
