package com.zalrelio.zalrelio.offer.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListAnalyticsUtil;
import com.zalrelio.common.model.Item;
import com.zalrelio.common.model.Product;
import com.zalrelio.common.model.offer.OfferCategoryWrapper;
import com.zalrelio.common.model.offer.OfferCycleEntity;
import com.zalrelio.common.model.offer.OfferEntity;
import com.zalrelio.common.model.offer.SyncOfferWrapper;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.zalrelio.offer.category.views.OfferCategoryItemView;
import com.zalrelio.zalrelio.offer.category.views.OfferCategoryItemView_;
import com.zalrelio.zalrelio.offer.category.views.OfferPeriodItemViewKt;
import com.zalrelio.zalrelio.offer.detail.fragments.OfferDetailPagerFragment;
import com.zalrelio.zalrelio.offer.fragments.OfferFragment;
import com.zalrelio.zalrelio.offer.fragments.OfferShowMoreTileClickListener;
import com.zalrelio.zalrelio.offer.main.views.OfferDisclaimerView;
import com.zalrelio.zalrelio.offer.main.views.OfferDisclaimerView_;
import com.zalrelio.zalrelio.offer.main.views.OffersLeafletSliderView;
import com.zalrelio.zalrelio.offer.main.views.OffersLeafletSliderView_;
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager;
import com.zalrelio.zalrelio.tip.leaflet.model.Leaflet;
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase;
import com.zalrelio.migration.ProductMapperKt;
import com.zalrelio.ui.offerbase.SL2ItemsUpdateListener;
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView;
import com.zalrelio.ui.offerbase.views.cards.OfferShowMoreTileView_;
import com.zalrelio.ui.offerbase.views.cards.ProductItemCardView;
import com.zalrelio.ui.util.OfferActionData;
import com.zalrelio.ui.util.OfferActionListenersData;
import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.navigation.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import kotlin.Unit;

public class OfferAdapter extends RecyclerView.Adapter<ViewWrapper<View>> {

	/**
	 * Mixed rows: LeafletsWrapper, OfferCycleEntity headers, OfferCategoryWrapper,
	 * SyncOfferWrapper, Integer show-more counts and plain Object disclaimers. The view type is
	 * derived from each element's class.
	 */
	private final List<Object> mMergedData = new CopyOnWriteArrayList<>();
	/**
	 * Index in mMergedData where each offer cycle starts. Show-more clicks must keep it in step
	 * with mMergedData.
	 */
	private final List<Integer> mOfferCyclePositions = new ArrayList<>();
	private final OffersAnalyticsManager offersAnalyticsManager;
	private final OfferActionListenersData offerActionListenersData;
	private final SL2ItemsUpdateListener sl2ItemsUpdateListener;

	private List<OfferCycleEntity> mOfferCycles;

	private static final int MAX_AVAILABLE_OFFER_ITEMS = 8;

	private static final int MAX_SHOWN_OFFER_ITEMS = 5;
	private static final int MAX_SHOWN_OFFER_ITEMS_XTRA = 4;


	private OfferShowMoreTileClickListener offerShowMoreTileClickListener;

	protected Context mContext;
	protected ViewManager mViewManager;
	protected LoginHelper loginHelper;
	private NavigationCallback navigationCallback;
	private OfferCategoryWrapper searchCategory;
	private final GetNativeLeafletAvailabilityUseCase.LeafletConfig leafletConfig;

	private boolean mIsDoublePrice;
	private boolean searchMode;

	/**
	 * This constructor used by offers fragment to save data for offers with all categories
	 *  @param viewManager                 - view manager for showing offer detail fragment when user clicks on offer item
	 * @param loginHelper                 - check if the user is logged
	 * @param leafletConfig               - configuration for leaflet logic to determine if the leaflet is available and to what path it should navigate
	 * @param offerShowMoreTileClickListener - callback to update position when show more button is clicked
	 * @param offersAnalyticsManager - class that provides methods to call analytics events
	 * @param offerActionListenersData - data regarding offer actions that also need to be passed to the offerDetail
	 */
	public OfferAdapter(ViewManager viewManager,
						LoginHelper loginHelper,
						GetNativeLeafletAvailabilityUseCase.LeafletConfig leafletConfig,
						OfferShowMoreTileClickListener offerShowMoreTileClickListener,
						OffersAnalyticsManager offersAnalyticsManager,
						OfferActionListenersData offerActionListenersData
	) {
		mViewManager = viewManager;
		this.loginHelper = loginHelper;
		this.leafletConfig = leafletConfig;
		this.offerShowMoreTileClickListener = offerShowMoreTileClickListener;
		this.offersAnalyticsManager = offersAnalyticsManager;
		this.offerActionListenersData = offerActionListenersData;
		this.sl2ItemsUpdateListener = offerActionListenersData.getSL2ItemsUpdateListener();
		// Stable IDs come from getItemId, which uses each element's hashCode.
		setHasStableIds(true);
	}

	/**
	 * Carries what an offer card's click needs to open the offer detail.
	 */
	public static class ProductDataHelper {
		public final OfferCategoryWrapper category;
		public final SyncOfferWrapper offer;
		public final ViewManager viewManager;
		public final OffersAnalyticsManager offersAnalyticsManager;

		public ProductDataHelper(OfferCategoryWrapper category, SyncOfferWrapper offer, ViewManager viewManager, OffersAnalyticsManager offersAnalyticsManager) {
			this.category = category;
			this.offer = offer;
			this.viewManager = viewManager;
			this.offersAnalyticsManager = offersAnalyticsManager;
		}
	}

	/**
	 * Add leaflet slider item to data
	 *
	 * @param leaflets list of leaflets
	 * @param items    list of data
	 */
	private void addLeafletSlider(List<Leaflet> leaflets, List<Object> items) {
		items.add(0, new OfferFragment.LeafletsWrapper(leaflets));
	}

	/**
	 * Add offer cycle object and offer categories to data.
	 *
	 * @param offerCycle offer cycle entity
	 * @param items      list of data
	 */
	private void addOffers(OfferCycleEntity offerCycle, List<Object> items) {
		// A cycle without categories adds no rows here, but mergeOfferCycles still records its
		// position and adds a disclaimer for it.
		if (offerCycle.getCategories() == null) {
			return;
		}

		for (OfferCategoryWrapper category : offerCycle.getCategories()) {
			// The cycle row is added once, before its first category, so a cycle with an empty
			// category list gets no header row.
			if (!items.contains(offerCycle)) {
				items.add(offerCycle);
			}

			items.add(category);

			if (category.getSyncOffers() == null) {
				continue;
			}

			List<String> expandedCategories = SettingsPersister_.getInstance_(mContext).getExpandedCategories();

			// Categories persisted as expanded, for example by a show-more click, are always shown
			// in full, whatever their size.
			if (expandedCategories != null && expandedCategories.contains(category.getOfferCategoryId())) {
				items.addAll(category.getSyncOffers());
			} else if (category.getSyncOffers().size() <= MAX_AVAILABLE_OFFER_ITEMS) {
				items.addAll(category.getSyncOffers());
			} else {
				List<SyncOfferWrapper> offers = category.getSyncOffers();

				if (offers != null) {
					List<SyncOfferWrapper> limitedOffers = offers.subList(0, getMaxShownOfferItems());

					items.addAll(limitedOffers);
					items.add(offers.size() - getMaxShownOfferItems());
				}
			}
		}
	}

	/**
	 * Bind category item in main offers list.
	 *
	 * @param view     view holder
	 * @param position position to get offer from mergedData
	 */
	private void bindCategoryView(@NonNull ViewWrapper<View> view, int position) {
		((OfferCategoryItemView) view.getView()).bind((Item) mMergedData.get(position));
	}

	/**
	 * Binds disclaimer text to the offers list.
	 *
	 * @param disclaimerHolder ViewHolder for the disclaimer view.
	 * @param position         Adapter position.
	 */
	private void bindDisclaimerTextView(ViewWrapper<View> disclaimerHolder, int position) {
		// Tells the disclaimer whether it is the final row of the list.
		boolean isLast = position == getItemCount() - 1;
		((OfferDisclaimerView) disclaimerHolder.getView()).bind(getCurrentOfferCycle(position), isLast);
	}

	/**
	 * Bind a slider with leaflets at the first offer item.
	 *
	 * @param leafletHolder view holder
	 * @param position      position to get leaflet item from mergedData
	 */
	private void bindLeafletSliderView(ViewWrapper<View> leafletHolder, int position) {
		((OffersLeafletSliderView) leafletHolder.getView()).bind(null, (OfferFragment.LeafletsWrapper) mMergedData.get(position), leafletConfig);
	}

	/**
	 * Binds clicked offer item data to view holder.
	 *
	 * @param productHolder view holder
	 * @param position      position to get offer from mergedData
	 */
	private void bindOfferView(@NonNull ViewWrapper<View> productHolder, int position) {
		SyncOfferWrapper offer = (SyncOfferWrapper) mMergedData.get(position);
		// In search mode the list holds no category row, so the category removed in
		// setSearchResultsData is used instead.
		OfferCategoryWrapper category = this.searchMode ? this.searchCategory : getSuperiorCategory(position);
		((OfferAdapter.ProductItemViewHolder) productHolder).bindItem(
				offer,
				new ProductDataHelper(category, offer, mViewManager, offersAnalyticsManager),
				new OfferActionListenersData(sl2ItemsUpdateListener, false),
				position, this.navigationCallback
		);
	}

	/**
	 * Bind item with offer cycle period text.
	 *
	 * @param offerPeriodHolder view holder
	 * @param position          position to get offer cycle from mergedData
	 */
	private void bindPeriodView(@NonNull ViewWrapper<View> offerPeriodHolder, int position) {
		ComposeView view = (ComposeView) offerPeriodHolder.getView();
		OfferCycleEntity offerCycle = (OfferCycleEntity) mMergedData.get(position);
		// Each bind replaces the composable content with this cycle's start date.
		view.setContent((composer, integer) -> {
			OfferPeriodItemViewKt.OfferPeriodItemView(offerCycle.getDateFrom(), composer, integer);
			return Unit.INSTANCE;
		});
	}

	/**
	 * Bind show more text to view holder.
	 *
	 * @param showMoreTileHolder view holder
	 * @param position           position to get int which shows how many offer items are loaded and should be shown from mergedData
	 */
	private void bindShowMoreTileView(ViewWrapper<View> showMoreTileHolder, int position) {
		// For a tile row the element is the number of hidden offers in the category above.
		int leftUncoveredItemCount = (int) mMergedData.get(position);
		((OfferShowMoreTileView) showMoreTileHolder.getView()).bind(
				leftUncoveredItemCount,
				mContext.getResources().getString(R.string.show_more_products_of_category),
				view -> {
					OfferCycleEntity currentOfferCycle;
					// The tile's category is the nearest category row above it.
					OfferCategoryWrapper currentOfferCategory = getSuperiorCategory(position);
					currentOfferCycle = getCurrentOfferCycle(position);

					if (currentOfferCategory != null) {
						final List<SyncOfferWrapper> offers = currentOfferCategory.getSyncOffers();

						if (offers != null) {
							showMoreOffers(currentOfferCycle, currentOfferCategory, offers);
							// The whole list is refreshed because every row after the tile moves.
							notifyDataSetChanged();
						}
					}

					// The listener is called on every click, with an empty name when no category
					// is found.
					offerShowMoreTileClickListener.onShowMoreTileClick(currentOfferCategory != null && currentOfferCategory.getDisplayName() != null ? currentOfferCategory.getDisplayName() : "");
				},
				false,
				mIsDoublePrice,
				null,
				offerActionListenersData.isXtra()
		);
	}

	/**
	 * Get the offer cycle whose cycle type matches the category holding the given position.
	 *
	 * @param position current position
	 * @return matching offer cycle or null
	 */

	@Nullable
	private OfferCycleEntity getCurrentOfferCycle(int position) {
		OfferCategoryWrapper offerCategory = getSuperiorCategory(position);
		for (OfferCycleEntity cycle : mOfferCycles) {
			// With no category above the position, this matches only a cycle whose type is null.
			if (Objects.equals(cycle.getCycleType(), offerCategory != null ? offerCategory.getCycleType() : null)) {
				return cycle;
			}
		}
		return null;
	}

	/**
	 * Get max shown offer item count depends on xtra
	 */
	private Integer getMaxShownOfferItems() {
		return offerActionListenersData.isXtra() ? MAX_SHOWN_OFFER_ITEMS_XTRA : MAX_SHOWN_OFFER_ITEMS;
	}

	private List<Object> mergeOfferCycles(OfferFragment.OfferDataWrapper offerData) {

		mOfferCyclePositions.clear();
		final List<Object> mergedData = new ArrayList<>();
		if (offerData.getOfferCycles() == null) {
			return mergedData;
		}

		for (OfferCycleEntity offerCycle : offerData.getOfferCycles()) {
			// Start index of this cycle, recorded before its rows are appended; it stays in the
			// same order as getOfferCycles().
			mOfferCyclePositions.add(mergedData.size());
			addOffers(offerCycle, mergedData);
			// A plain Object marks the disclaimer row; getItemViewType maps it to type 3 through
			// its final else.
			mergedData.add(new Object()); //DisclaimerText
		}

		addLeafletSlider(offerData.getLeaflets(), mergedData);

		// The slider was inserted at 0, so the first cycle's period header sits at index 1 and is
		// dropped here: the first cycle never shows a period row. The +1 shift from the insert and
		// the -1 from this removal cancel out for the positions already stored in
		// mOfferCyclePositions.
		if (mergedData.size() > 1 && mergedData.get(1) != null && mergedData.get(1) instanceof OfferCycleEntity) {
			mergedData.remove(1);
		}

		return mergedData;
	}

	private List<Object> mergeSearchResults(OfferCategoryWrapper searchResultCategory) {
		final List<Object> mergedData = new ArrayList<>();
		mergedData.add(searchResultCategory);
		// getSyncOffers() must be non-null here; addAll does not accept null.
		mergedData.addAll(searchResultCategory.getSyncOffers());
		return mergedData;
	}

	/**
	 * Show all offer items in one category with help of show more tile.
	 *
	 * @param currentOfferCycle    current offer cycle where this show more tile was clicked
	 * @param currentOfferCategory current category where this show more tile was clicked
	 * @param currentOfferItems    current offer items where this show more tile was clicked
	 */
	private void showMoreOffers(OfferCycleEntity currentOfferCycle, OfferCategoryWrapper currentOfferCategory, List<SyncOfferWrapper> currentOfferItems) {
		int offerCycleIndex = mOfferCycles.indexOf(currentOfferCycle);
		int categoryIndex = mMergedData.indexOf(currentOfferCategory);

		// Relies on the layout built by addOffers: category row, then the shown offers, then the
		// Integer tile. Example: category at index 10, non-xtra, gives tile at 10 + 5 + 1 = 16.
		final int showMoreTilePosition = categoryIndex + getMaxShownOfferItems() + 1;

		// No Integer here means the category was not collapsed or is already expanded, so nothing
		// changes.
		if (!(mMergedData.get(showMoreTilePosition) instanceof Integer)) {
			return;
		}

		final int leftItemsSize = (int) mMergedData.get(showMoreTilePosition);

		SettingsPersister_.getInstance_(mContext).setExpandedCategoryId(currentOfferCategory.getOfferCategoryId());

		mMergedData.remove(showMoreTilePosition);

		// Same index as the removed tile, so the hidden offers fill its slot directly after the
		// shown ones.
		final int itemStartPosition = categoryIndex + getMaxShownOfferItems() + 1;

		mMergedData.addAll(itemStartPosition, currentOfferItems.subList(getMaxShownOfferItems(), currentOfferItems.size()));

		updateCurrentOfferCyclePositions(offerCycleIndex, leftItemsSize);
	}

	/**
	 * ShowMore offers also means that we delete the show more tile.
	 * If the delete occurs on a non-first offer cycle, then we have to update the offer cycle positions which are mapped in mOfferCyclePositions by
	 * adding a value to them based on how many offer items where previously added to the list.
	 *
	 * @param currentOfferCycleIndex index of the offer cycle whose show more tile was clicked.
	 * @param leftItemsSize          value of the show more tile.
	 */
	private void updateCurrentOfferCyclePositions(int currentOfferCycleIndex, int leftItemsSize) {
		int currentSizeOfPositions = mOfferCyclePositions.size();

		// With one cycle or none there are no later cycle starts to shift.
		if (currentSizeOfPositions <= 1) {
			return;
		}

		for (int i = currentOfferCycleIndex + 1; i < currentSizeOfPositions; i++) {
			int oldValue = mOfferCyclePositions.get(i);
			// Later cycles move by the inserted offers minus the removed tile. Example: tile value
			// 7 shifts every later cycle start by 6.
			mOfferCyclePositions.set(i, oldValue + leftItemsSize - 1); //1 for deleted show more tile item
		}
	}

	public int getCategoryIdPos(final String id) {
		OptionalInt idx = IntStream.range(0, mMergedData.size())
				.filter(i -> {
					if (mMergedData.get(i) instanceof OfferCategoryWrapper) {
						return Objects.equals(((OfferCategoryWrapper) mMergedData.get(i)).getOfferCategoryId(), id);
					} else {
						return false;
					}
				}).findFirst();
		// Index of the first category row with this id, or -1 if none.
		return idx.isPresent() ? idx.getAsInt() : -1;
	}

	/**
	 * Returns an item by position.
	 *
	 * @param position item position starting from 0
	 * @return the item at the Position
	 */
	public Object getItem(int position) {
		return mMergedData.get(position);
	}

	@Override
	public int getItemCount() {
		return mMergedData.size();
	}

	@Override
	public long getItemId(int position) {
		// The ID depends on the element type's hashCode. Disclaimer placeholders are distinct
		// objects and so use their identity hash. Show-more tiles also use their category.
		Object item = mMergedData.get(position);
		if (item instanceof Integer) {
			return Objects.hash(getSuperiorCategory(position), item);
		}
		return item.hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		if (mMergedData.get(position) instanceof SyncOfferWrapper) {
			return 2;
		} else if (mMergedData.get(position) instanceof OfferCategoryWrapper) {
			return 0;
		} else if (mMergedData.get(position) instanceof Integer) {
			return 4;
		} else if (mMergedData.get(position) instanceof OfferFragment.LeafletsWrapper) {
			return 5;
		} else if (mMergedData.get(position) instanceof OfferCycleEntity) {
			return 6;
		} else {
			return 3;
		}
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<Object> getMergedData() {
		return mMergedData;
	}

	/**
	 * Returns the live list, which show-more clicks update.
	 */
	public List<Integer> getOfferCycleStartingPoints() {
		return mOfferCyclePositions;
	}

	@Nullable
	public OfferCategoryWrapper getSuperiorCategory(int position) {
		// Walks back to the nearest category at or before the position. Returns null if none
		// exists, as in search mode, where the category row is removed.
		int i = position;
		while (i >= 0 && i < mMergedData.size()) {
			if (mMergedData.get(i) instanceof OfferCategoryWrapper) {
				return (OfferCategoryWrapper) mMergedData.get(i);
			}
			i--;
		}
		return null;
	}

	@NonNull
	@Override
	public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// mContext is assigned only here. Methods that read it, such as addOffers through the
		// settings persister, expect a view holder to have been created first.
		mContext = parent.getContext();
		if (viewType == 3) {
			return new ViewWrapper<>(OfferDisclaimerView_.build(mContext));
		} else if (viewType == 0) {
			return new ViewWrapper<>(OfferCategoryItemView_.build(mContext));
		} else if (viewType == 4) {
			return new ViewWrapper<>(OfferShowMoreTileView_.build(mContext));
		} else if (viewType == 5) { //Leaflet slider
			return new ViewWrapper<>(OffersLeafletSliderView_.build(mContext));
		} else if (viewType == 6) { //Compose view
			ComposeView composeView = new ComposeView(mContext);
			RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
					RecyclerView.LayoutParams.MATCH_PARENT,
					RecyclerView.LayoutParams.WRAP_CONTENT
			);
			// Fixes the width to the parent's current width instead of leaving it at MATCH_PARENT.
			layoutParams.width = parent.getWidth();
			composeView.setLayoutParams(layoutParams);

			return new ViewWrapper<>(composeView);
		} else {
			// View type 2, and any unknown type, gets a ProductItemViewHolder; bindOfferView casts
			// to it.
			return new ProductItemViewHolder(new ProductItemCardView(mContext));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ViewWrapper<View> holder, int position) {
		if (getItemViewType(position) == 3) {
			bindDisclaimerTextView(holder, position);
		} else if (getItemViewType(position) == 0) {
			bindCategoryView(holder, position);
		} else if (getItemViewType(position) == 2) {
			bindOfferView(holder, position);
		} else if (getItemViewType(position) == 4) {
			bindShowMoreTileView(holder, position);
		} else if (getItemViewType(position) == 5) {
			bindLeafletSliderView(holder, position);
		} else if (getItemViewType(position) == 6) {
			bindPeriodView(holder, position);
		}
	}

	/**
	 * Sets if the price should be displayed double as default
	 *
	 * @param isDoublePrice
	 */
	public void isDoublePrice(boolean isDoublePrice) {
		mIsDoublePrice = isDoublePrice;
	}

	/**
	 * Overriding data at the adapter with the data from the wrapper object.
	 *
	 * @param offerData the given data
	 */
	public void setData(OfferFragment.OfferDataWrapper offerData) {
		this.searchMode = false;
		// mOfferCycles is set only here; show-more handling and cycle lookups read it.
		mOfferCycles = offerData.getOfferCycles();
		mMergedData.clear();
		mMergedData.addAll(mergeOfferCycles(offerData));
		notifyDataSetChanged();
	}

	public void setNavigationCallback(NavigationCallback callback) {
		this.navigationCallback = callback;
	}

	public void setSearchResultsData(OfferCategoryWrapper category) {
		this.searchMode = true;
		mMergedData.clear();
		mMergedData.addAll(mergeSearchResults(category));

		if (mMergedData.get(0) instanceof OfferCategoryWrapper) {
			this.searchCategory = (OfferCategoryWrapper) mMergedData.get(0);
		}

		// The category row is kept only as searchCategory, so the list holds nothing but offers.
		mMergedData.remove(0);

		notifyDataSetChanged();
	}

	public interface NavigationCallback {

		void navigateToOfferDetail(
				int offerIndex,
				List<String> allOfferIds,
				String technicalName,
				String cycleType);

		void navigateToLogin();

	}

	static class ProductItemViewHolder extends ViewWrapper<View> {
		public ProductItemViewHolder(View v) {
			super(v);
		}

		void bindItem(Product product, ProductDataHelper productDataHelper, OfferActionListenersData offerActionListenersData, int position, NavigationCallback navigationCallback) {
			((ProductItemCardView) itemView).bind(

				ProductMapperKt.toAssetProduct(product),
								() -> {

									var category = productDataHelper.category;

									if (category != null) {
										String cycleType = category.getCycleType();
										int offerIndex = 0;

										if (productDataHelper.category.getSyncOffers() != null) {
											// Index of the clicked offer within its category's
											// offers; -1 if it is not in that list, and 0 when the
											// category has no offers list.
											offerIndex = productDataHelper.category.getSyncOffers().indexOf(productDataHelper.offer);
										}

										List<String> allOffers = new ArrayList<>();

										if (productDataHelper.category.getOffers() != null) {
											// Offer ids are taken from OfferEntity elements or
											// plain String elements; elements of other types are
											// skipped.
											for (Object o : productDataHelper.category.getOffers()) {
												if (o instanceof OfferEntity) {
													allOffers.add(((OfferEntity) o).getId());
												} else if (o instanceof String) {
													allOffers.add((String) o);
												}
											}
										}

										String technicalName = productDataHelper.category.getTechnicalName();
										// The cycle type is passed on in lower case, or as null.
										String cycleTypeLowerCase = cycleType != null ? cycleType.toLowerCase() : null;

										if (navigationCallback != null) {
											navigationCallback.navigateToOfferDetail(offerIndex, allOffers, technicalName, cycleTypeLowerCase);
										} else {
											OfferDetailPagerFragment pagerFragment = OfferDetailPagerFragment.Companion.newInstance(offerIndex, allOffers, technicalName, cycleTypeLowerCase);
											productDataHelper.viewManager.showOnTop(pagerFragment);
										}
									}
									return Unit.INSTANCE;
								},
								ShoppingListAnalyticsUtil.PageType.OFFERS_OVERVIEW.getPageType(),
								null,
								null,
								new OfferActionData(offerActionListenersData.getSL2ItemsUpdateListener(), position),
								() -> {
									if (navigationCallback != null) {
										navigationCallback.navigateToLogin();
									}
									return null;
								}
						);
		}
	}
}
