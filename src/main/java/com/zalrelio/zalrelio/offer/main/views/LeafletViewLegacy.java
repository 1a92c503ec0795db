/*
 * Shows one leaflet as a clickable teaser image. bind takes a LeafletData, asks the injected
 * ImageLoader to load the teaser address into the image view, and makes the whole view open the
 * tip catalogue screen with the leaflet's start date and tip URL. The image view, its container
 * and the loader are filled by the annotation framework, so bind can run only after the view has
 * been inflated and injected.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.main.adapters.LeafletData;
import com.zalrelio.zalrelio.tip.TipCatalogueActivity_;
import com.zalrelio.uicore.util.ImageLoader;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EViewGroup(R.layout.leaflet_view)
public class LeafletViewLegacy extends RelativeLayout {
	@ViewById(R.id.leaflet_teaser_image)
	protected ImageView mTeaserImageView;
	@ViewById(R.id.image_container)
	protected RelativeLayout mTeaserImageContainer;
	@Bean
	protected ImageLoader mImageLoader;

	public LeafletViewLegacy(@NonNull Context context) {
		super(context);
	}

	public LeafletViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public LeafletViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void bind(LeafletData data) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// Draws the container in a hardware layer with the anti-aliased, filtered, dithered paint
		// built above, so the teaser bitmap is smoothed when it is composited.
		this.mTeaserImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

		// Both callbacks make the container visible, so it appears once loading ends, whether the
		// load succeeds or fails; default_leaflet is handed to the loader along with the URL.
		this.mImageLoader.loadImageUrlInto(data.getTipTeaser(), this.mTeaserImageView, R.drawable.default_leaflet, new ImageLoader.LoaderCallback() {
			@Override
			public void onFailed() {
				LeafletViewLegacy.this.mTeaserImageContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSuccess() {
				LeafletViewLegacy.this.mTeaserImageContainer.setVisibility(View.VISIBLE);
			}
		});

		// Each bind replaces the click listener, and the lambda captures this data, so a click
		// opens the catalogue for the most recently bound leaflet.
		this.setOnClickListener((view) -> {
			TipCatalogueActivity_.intent(this.getContext())
					.dateFrom(data.getDateFrom())
					.tipUrl(data.getTipUrl())
					.start();
		});
	}
}
