/*
 * Shows a horizontal strip of loyalty-club offer cards built from a list of product codes. It
 * shows at most four product cards, plus a trailing show-all card when there are more codes. bind
 * stores the codes, and init, which runs once the layout's RecyclerView is bound, installs an
 * adapter that loads each product asynchronously. For each loaded card it builds a detail-screen
 * argument bundle from the whole code list. The custom layout manager keeps horizontal scrolling
 * off until a touch reaches the list, and a snap helper aligns the leading card when scrolling
 * settles.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.model.CblProduct;
import com.zalrelio.common.model.CblProductEntity;
import com.zalrelio.crm.R;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.offersbase.OfferDataKeys;
import com.zalrelio.uicore.offersbase.cards.ProductItemCardView;
import com.zalrelio.uicore.offersbase.cards.ProductItemCardView_;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.uicore.renderer.baseprice.BasePriceRenderer_;
import com.zalrelio.uicore.renderer.campaign.CampaignRenderer_;
import com.zalrelio.uicore.renderer.discount.DiscountRenderer_;
import com.zalrelio.uicore.renderer.oldprice.OldPriceRenderer_;
import com.zalrelio.uicore.renderer.payback.PaybackRenderer_;
import com.zalrelio.uicore.renderer.price.PriceRenderer_;
import com.zalrelio.uicore.renderer.subtitle.SubTitleRenderer_;
import com.zalrelio.uicore.renderer.title.TitleRenderer_;
import com.zalrelio.uicore.renderer.unit.UnitRenderer_;
import com.zalrelio.uicore.renderer.validity.ValidityRenderer_;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.club_stream_view)
public class LoyaltyStreamView extends LinearLayout {

	/**
	 * View type of a product card; every position below MAX_ITEMS uses it.
	 */
	public static final int ITEM_VIEW_TYPE = 0;
	public static final int SHOW_ALL_VIEW_TYPE = 1;
	/**
	 * Cap on product cards; with more codes than this, one extra slot at position MAX_ITEMS holds
	 * the show-all card.
	 */
	public static final int MAX_ITEMS = 4;

	@ViewById(R.id.recycler_view)
	protected RecyclerView mRecyclerView;

	@Bean
	protected ViewManager mViewManager;

	@Bean
	protected CRMFacade mCRMFacade;

	/**
	 * Product codes shown by the strip. The adapter reads this list live, so bind refills it in
	 * place instead of replacing it.
	 */
	private final List<String> mData = new ArrayList<>();

	/**
	 * Used for renderers, card construction and product loading; each constructor sets it before
	 * the injection step reads it.
	 */
	private final Context mContext;
	private List<? extends ViewRenderer> mViewRendererList;

	/**
	 * Runs from the subclass's initialisation after the constructor has stored mContext, so every
	 * renderer is created with the constructor's context.
	 */
	@AfterInject
	protected void afterInject() {
		mViewRendererList = Arrays.asList(
				TitleRenderer_.getInstance_(mContext),
				SubTitleRenderer_.getInstance_(mContext),
				UnitRenderer_.getInstance_(mContext),
				PaybackRenderer_.getInstance_(mContext),
				BasePriceRenderer_.getInstance_(mContext),
				PriceRenderer_.getInstance_(mContext),
				OldPriceRenderer_.getInstance_(mContext),
				ValidityRenderer_.getInstance_(mContext),
				DiscountRenderer_.getInstance_(mContext),
				CampaignRenderer_.getInstance_(mContext)
		);
	}

	public LoyaltyStreamView(Context context) {
		super(context);
		mContext = context;
	}

	public LoyaltyStreamView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public LoyaltyStreamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

	public LoyaltyStreamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
	}

	/**
	 * Replaces the codes with a copy of list; a null list throws from addAll. Before init has
	 * installed the adapter only the data is stored, and the adapter reads it once it is set.
	 */
	public void bind(List<String> list) {
		mData.clear();
		mData.addAll(list);
		if (mRecyclerView.getAdapter() != null) {
			mRecyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Runs once the recycler view has been found after inflation. Nothing is shown before this,
	 * because the adapter, layout manager, spacing, touch handling and snapping are all installed
	 * here.
	 */
	@AfterViews
	protected void init() {
		final LoyaltyStreamAdapter adapter = new LoyaltyStreamAdapter() {
			@Override
			public int getItemCount() {
				// Example: 7 codes give 5 slots (4 cards plus show-all), exactly 4 codes give 4
				// slots with no show-all, and 2 codes give 2.
				return (mData.size() > MAX_ITEMS) ? MAX_ITEMS + 1 : mData.size();
			}

			@Override
			public int getItemViewType(int position) {
				// Position MAX_ITEMS exists only when there are more than MAX_ITEMS codes, so it
				// is always the show-all slot.
				if (position == MAX_ITEMS) {
					return SHOW_ALL_VIEW_TYPE;
				}
				return ITEM_VIEW_TYPE;
			}

			@Override
			public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
				View view = holder.getView();
				// Read for every position. At the show-all slot (position 4) the list holds at
				// least five codes, so the index is in range.
				String code = mData.get(position);
				if (view instanceof ShowAllCardView) {
					((ShowAllCardView) view).bind(v -> mViewManager.showOnTop(LoyaltyClubCategoryFragment_.builder().build()));
					// Show all view
				} else if (view instanceof ProductItemCardView) {
					// Product card view
					final Object bindToken = new Object();
					// A fresh token on each bind marks which request the card currently belongs
					// to; the callback below compares it by identity.
					view.setTag(bindToken);
					CblProduct.getAsync(mContext, code,
							product -> {
								// The card may have been recycled or rebound while loading.
								if (view.getTag() != bindToken) {
									return Unit.INSTANCE;
								}
								// A detail fragment is requested for each loaded card. When it is
								// null the bundle is not attached, but the card is still bound
								// with the click listener.
								final KlFragment fragment = mCRMFacade.getOfferDetailFragment();
								Bundle bundle = new Bundle();
								bundle.putInt(OfferDataKeys.POSITION_KEY, position);
								// Copy of the full code list, so later bind calls do not change
								// what the detail screen receives; together with the position it
								// identifies the tapped card.
								bundle.putStringArrayList(OfferDataKeys.DATA_KEY, new ArrayList<>(mData));
								bundle.putString(OfferDataKeys.CATEGORY_KEY, "club");
								if (fragment != null) {
									fragment.setArguments(bundle);
								}
								((ProductItemCardView) view).bind(product, v -> mViewManager.showOnTop(fragment));

								return Unit.INSTANCE;
							});
				}
			}

			@Override
			@NonNull
			public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
				// The show-all card is as wide as its content and fills the strip's height;
				// product cards get a fixed width and height from dimension resources.
				if (viewType == SHOW_ALL_VIEW_TYPE) {
					FrameLayout showAll = ShowAllCardView_.build(mContext);
					RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
							RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
					showAll.setLayoutParams(layoutParams);

					return new ViewWrapper<>(showAll);
				} else {
					FrameLayout productView = ProductItemCardView_.build(mContext);

					int cardHeight = (int) productView.getContext().getResources().
							getDimension(R.dimen.product_item_card_height);
					int cardWidth = (int) productView.getContext().getResources().
							getDimension(R.dimen.product_item_card_width);
					productView.setLayoutParams(new RecyclerView.LayoutParams(cardWidth, cardHeight));

					return new ViewWrapper<>(productView);
				}
			}

		};
		// Scrolling starts disabled in this manager and is switched on by the item touch listener
		// below.
		final RecyclerView.LayoutManager layoutManager = new OfferHorizontalLayoutManager(mContext,
				RecyclerView.HORIZONTAL, false);

		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// With both conditions, every item gets this offset on its left as well as on top
				// and bottom. The first condition covers all positions except 0, and the second
				// covers position 0.
				int spacingVertical = (int) getResources().getDimension(R.dimen.offer_spacing);
				if (parent.getChildAdapterPosition(view) != 0) {
					outRect.left = spacingVertical;
				}

				if (parent.getChildAdapterPosition(view) == 0 ||
						parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
					outRect.left = spacingVertical;
				}

				outRect.top = spacingVertical;
				outRect.bottom = spacingVertical;
			}
		});
		// Each touch the list intercepts enables horizontal scrolling on the layout manager;
		// returning false leaves the event to normal RecyclerView handling.
		mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
			@Override
			public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
				RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
				if (layoutManager instanceof OfferHorizontalLayoutManager) {
					((OfferHorizontalLayoutManager) layoutManager).setScrollEnabled(true);
				}
				return false;
			}

			@Override
			public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

			}

			@Override
			public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

			}
		});
		mRecyclerView.requestDisallowInterceptTouchEvent(false);
		mRecyclerView.setOnTouchListener(((v, event) -> {
			// While a finger moves, the parent is asked not to intercept, so an outer scrolling
			// container does not take the drag; any other action lets it intercept again.
			// Returning false keeps RecyclerView's own touch handling.
			v.getParent().requestDisallowInterceptTouchEvent(event.getAction() == MotionEvent.ACTION_MOVE);
			return false;
		}));
		// The strip does not pass its scrolls on to a nested-scrolling parent.
		mRecyclerView.setNestedScrollingEnabled(false);

		// When scrolling settles, aligns a card's start with the list's start padding.
		new StartSnapHelper().attachToRecyclerView(mRecyclerView);
	}

}
