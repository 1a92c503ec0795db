/*
 * Card placed after the product cards that shows a show-all label; tapping anywhere on it runs the
 * listener passed to bind.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.crm.R;
import com.zalrelio.uicore.renderer.ProductRenderView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.show_all_card_view)
public class ShowAllCardView extends FrameLayout implements ProductRenderView{

	@ViewById(R.id.rootview)
	protected LinearLayout mRootView;

	@ViewById(R.id.text_show_all)
	protected TextView mTextShowAll;

	public ShowAllCardView(Context context) {
		super(context);
	}

	public ShowAllCardView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ShowAllCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Needs the inflated views, so call it only on an instance from ShowAllCardView_.build. The
	 * click listener covers the whole card, and the label is set from the show_all string resource
	 * on every call.
	 */
	public void bind(View.OnClickListener listener) {
		this.setOnClickListener(listener);
		mTextShowAll.setText(getResources().getString(R.string.show_all));
	}
}
