/*
 * Builds a collapsing app bar with a back button, a fixed title, a collapsing title, an optional
 * card title, a search view and a row of right-side icons. Setters store titles, text appearances,
 * flags and callbacks, and updateTitle, updateBackButton and updateSearchView push them into the
 * child views. Each change of vertical offset runs onOffsetChanged, which turns the offset into a
 * collapse fraction from 0 to 1. That fraction blends the icon and title colors from white to dark
 * grey, fades the home-store and blend-color views, and, in dynamic mode, swaps titles and
 * elevation. Several setters feed values that updateTitle and onOffsetChanged read later, so they
 * only take effect if called before those run.
 */
package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.ColorUtil;
import com.zalrelio.util.StringUtils;
import com.zalrelio.util.accessibility.TalkBackViewUtilKt;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings({"SameParameterValue"})
@EViewGroup(R.layout.view_collaps_toolbar)
public class Toolbar extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

    // Collapse fraction at or above which the bar counts as collapsed: 0.95 is collapsed, 0.89 is
    // not.
    private static final float COLLAPSED_THRESHOLD = 0.9f;
    @ViewById(R.id.back)
    protected ImageView mBack;
    @ViewById(R.id.card_title)
    protected TextView mCardTitle;
    @ViewById(R.id.card_view)
    protected CardView mCardView;
    @ViewById(R.id.collapsing_title_view)
    protected CollapsingTitleView mCollapsingTitleView;
    @ViewById(R.id.collapsingToolbarLayout)
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    @ViewById(R.id.custom_collapsed_icon_view)
    protected ImageView mCustomCollapsedImageView;
    @ViewById(R.id.custom_collapsed_layout)
    protected LinearLayout mCustomCollapsedLayout;
    @ViewById(R.id.custom_collapsed_text_view)
    protected TextView mCustomCollapsedTextView;
    @ViewById(R.id.right_icon_container)
    protected LinearLayout mRightIconContainer;
    @ViewById(R.id.search_icon)
    protected ImageView mSearchIcon;
    @ViewById(R.id.search_view)
    protected ToolbarSearchView mSearchView;
    @ViewById(R.id.title_fix)
    protected TextView mTitleFix;
    @ViewById(R.id.toolbar)
    protected androidx.appcompat.widget.Toolbar mToolbar;
    @Bean
    protected TypefaceGenerator mTypefaceGenerator;
    private boolean mCardTitleEnabled;
    private boolean mCollapsed;
    @StyleRes
    private int mCollapsedTextAppearance;
    // Title the collapsing title view shows in dynamic mode once the fraction reaches the
    // threshold.
    private String mCollapsedTitle;
    private ToolbarModification.TCollapsingCallback mCollapsingCallback;
    private View mContainerViewBlendColor;
    private CustomCollapsedViewData mCustomCollapsedViewData;
    // Set by updateTitle; when true, onOffsetChanged swaps titles, card visibility, the custom
    // collapsed layout and elevation as the threshold is crossed.
    private boolean mDynamic;
    // Elevation applied when collapsed in dynamic mode; while it is 0, the setElevation override
    // forces every request to 0.
    private int mElevation;
    @StyleRes
    private int mExpandedTextAppearance;
    // Title the collapsing title view shows in dynamic mode below the threshold.
    private String mExpandedTitle;
    // True only when updateBackButton received a non-null, non-zero icon and a non-null listener.
    private boolean mHasNavBackIcon;
    private View mHomeStoreView;
    private boolean mTitleAlpha;
    // Set to true only by addCollapsingView; while false, onOffsetChanged only paints the back
    // icon and fixed title dark grey.
    private boolean mToolbarCollapsing;
    // Starts at MAX_VALUE so the first real offset never matches and is always processed.
    private int lastOffset = Integer.MAX_VALUE;
    private View mCustomCollapsingView;

    // Registers this view as its own offset listener and installs the insets listener; titles
    // start empty so the collapsing title view is never handed null before the setters run.
    public Toolbar(Context context) {
        super(context);
        mCollapsedTitle = "";
        mExpandedTitle = "";
        mCardTitleEnabled = false;
        mCustomCollapsedViewData = null;
        addOnOffsetChangedListener(this);
        setOnApplyWindowListener();
    }

    /**
     * This method expands toolbar if param is set to true.
     * Recommended to use if there is a need to expand or collapse the toolbar programmatically.
     *
     * @param expand true to expand toolbar, false to collapse
     */
    public void expandToolbar(boolean expand) {
        setExpanded(expand);
    }

    /**
     * This method expands toolbar if first param is true
     * Recommended to use if there is a need to expand or collapse the toolbar and animate programmatically.
     * For example, on scroll up event
     *
     * @param expand  true to expand toolbar, false to collapse
     * @param animate true to animate expanding or collapsing, false just to expand or collapse
     */
    public void expandToolbar(boolean expand, boolean animate) {
        setExpanded(expand, animate);
    }

    // Same defaults as the single-argument constructor, for inflation from XML.
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCollapsedTitle = "";
        mExpandedTitle = "";
        mCardTitleEnabled = false;
        mCustomCollapsedViewData = null;
        addOnOffsetChangedListener(this);
        setOnApplyWindowListener();
    }

    // Applies only the parts present: null text keeps the previous text and an image id of 0 keeps
    // the previous image.
    private void populateCustomCollapsedView(CustomCollapsedViewData customCollapsedViewData) {
        String text = customCollapsedViewData.getText();
        int img = customCollapsedViewData.getImg();
        if (text != null) {
            mCustomCollapsedTextView.setText(text);
        }
        if (img != 0) {
            mCustomCollapsedImageView.setImageResource(img);
        }
    }

    // Detaches v from any ViewGroup parent so it can be added elsewhere. Whenever a detach
    // happens, mHomeStoreView is cleared too, whichever view was passed.
    private void removeViewFromParent(View v) {
        if (v != null && v.getParent() != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
            mHomeStoreView = null;
        }
    }

    private void setOnApplyWindowListener() {
        // On each insets dispatch, the inner toolbar's top margin becomes the status bar height
        // reported by ViewUtil; the insets are returned unchanged, so they are not consumed here.
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mToolbar.getLayoutParams();
            params.setMargins(0, ViewUtil.getStatusBarHeight(getContext()), 0, 0);
            return insets;
        });
    }

    private void updateTitleTypeface() {
        mTitleFix.setTypeface(mTypefaceGenerator.getZalrelioMedium());
    }

    // Returns false for null or for a view that is already a child of the collapsing layout.
    // Otherwise the view goes in at index 0 with parallax collapse mode and switches on full
    // offset handling in onOffsetChanged.
    public boolean addCollapsingView(@Nullable View customView) {
        if (customView != null && mCollapsingToolbarLayout.indexOfChild(customView) == -1) {
            mCustomCollapsingView = customView;
            // addView throws if the child already has a parent, so the view is detached first.
            removeViewFromParent(customView);
            mCollapsingToolbarLayout.addView(customView, 0);
            ((CollapsingToolbarLayout.LayoutParams) customView.getLayoutParams())
                    .setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
            // Each bringToFront puts its view on top, so after these three calls customView sits
            // above the collapsing title, which sits above the toolbar.
            mToolbar.bringToFront();
            mCollapsingTitleView.bringToFront();
            customView.bringToFront();
            mCollapsingToolbarLayout.invalidate();
            invalidate();
            mToolbarCollapsing = true;
            return true;
        }
        return false;
    }

    public void enableCardTitle(boolean enable) {
        mCardTitleEnabled = enable;
    }

    public LinearLayout getRightIconsContainer() {
        return mRightIconContainer;
    }

    public ImageView getSearchIcon() {
        return mSearchIcon;
    }

    public ToolbarSearchView getSearchView() {
        return mSearchView;
    }

    // Runs once the annotated views are injected, so the fields used here are already bound.
    @AfterViews
    public void init() {
        updateTitleTypeface();
        // Makes the fixed title non-clickable for accessibility services: the click action is
        // removed, the description cleared, and both the node and the view marked not clickable or
        // long-clickable.
        ViewCompat.setAccessibilityDelegate(mTitleFix, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setContentDescription("");
                info.setClickable(false);
                info.setLongClickable(false);
                host.setLongClickable(false);
                host.setClickable(false);
            }
        });
    }

    public boolean isCollapsed() {
        return mCollapsed;
    }

    // AppBarLayout reports 0 when fully expanded and negative values as the bar scrolls up.
    @Override
    public void onOffsetChanged(AppBarLayout appbar, int offset) {
        // Repeated offsets are ignored, so none of the work below runs twice for one position.
        if (lastOffset == offset) {
            return;
        }
        lastOffset = offset;
        // Without a collapsing view, the colors stay fixed dark grey and the rest is skipped, so
        // mCollapsed is never updated either.
        if (!mToolbarCollapsing) {
            mBack.setColorFilter(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
            mTitleFix.setTextColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey));
            return;
        }
        // When fully expanded, the custom collapsing and home-store views are lifted above the
        // toolbar; at any other offset the toolbar and collapsing title are lifted instead.
        if (offset == 0) {
            if (mCustomCollapsingView != null) {
                mCustomCollapsingView.bringToFront();
            }
            if (mHomeStoreView != null) {
                mHomeStoreView.bringToFront();
            }
        } else {
            mToolbar.bringToFront();
            mCollapsingTitleView.bringToFront();
        }
        // Fraction of the scroll range travelled: 0 when fully expanded, 1 when fully collapsed.
        // For example, an offset of -150 with a total scroll range of 200 gives 0.75. A total
        // scroll range of 0 gives 0, as if fully expanded.
        float collapsed = appbar.getTotalScrollRange() == 0 ? 0f : (float) Math.abs(offset) / appbar.getTotalScrollRange();
        int colorToLight = ContextCompat.getColor(getContext(), R.color.kis_white);
        int colorToDark = ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey);
        // Color between white and dark grey, with the collapse fraction passed to
        // ColorUtil.blendColors as the ratio.
        int color = ColorUtil.blendColors(colorToLight, colorToDark, collapsed);

        mBack.setColorFilter(color);
        mTitleFix.setTextColor(color);

        if (mTitleAlpha) {
            // Fixed-title alpha grows with the fraction: 0 when expanded, 0.51 at a fraction of
            // 0.2.
            mTitleFix.setAlpha(2.55f * collapsed);
        }

        if (mHomeStoreView != null) {
            mHomeStoreView.setAlpha((int) (255 - (255 * collapsed) * 10));
            // With a back icon, the home-store view is hidden whenever the blended color equals
            // the dark grey, and the back button stays visible; without one, the back button is
            // hidden.
            if (mHasNavBackIcon) {
                if (color == colorToDark) {
                    mHomeStoreView.setVisibility(GONE);
                } else {
                    mHomeStoreView.setVisibility(VISIBLE);
                }
                mBack.setVisibility(VISIBLE);
            } else {
                mBack.setVisibility(GONE);
            }
        }

        // Background alpha runs from 255 when expanded to 0 when collapsed; a fraction of 0.75
        // gives 63.75, truncated to 63. Skipped while the view is not shown.
        if (mContainerViewBlendColor != null && mContainerViewBlendColor.isShown()) {
            mContainerViewBlendColor.getBackground().setAlpha((int) (255 - (255 * collapsed)));
        }

        // The collapsing title view and the callback receive the fraction on every processed
        // offset, whether or not the bar is dynamic.
        mCollapsingTitleView.updateFraction(collapsed);

        if (mCollapsingCallback != null) {
            mCollapsingCallback.collapsingStateChanged(collapsed);
        }

        // Only RightIconView children that opt in follow the blended color; any other child type
        // throws, so the container must hold only RightIconView instances.
        for (int i = 0; i < mRightIconContainer.getChildCount(); i++) {
            View child = mRightIconContainer.getChildAt(i);
            if (child instanceof RightIconView) {
                RightIconView rightIconView = (RightIconView) child;
                if (rightIconView.isBlendingColor()) {
                    rightIconView.setRightIconImageColor(color);
                }
            } else {
                throw new RuntimeException(
                        "currently only RightIconView is supported for Blends implement more if needed!");
            }
        }

        if (mDynamic) {
            // At or past the threshold: card hidden if enabled, collapsed title and custom
            // collapsed view shown, and stored elevation applied. Below it, each of these is
            // reversed and elevation drops to 0.
            if (collapsed >= COLLAPSED_THRESHOLD) {
                if (mCardTitleEnabled) {
                    mCardTitle.setVisibility(GONE);
                    mCardView.setVisibility(GONE);
                }
                mCollapsingTitleView.updateTitle(mCollapsedTitle);
                if (mCustomCollapsedViewData != null) {
                    populateCustomCollapsedView(mCustomCollapsedViewData);
                    mCustomCollapsedLayout.setVisibility(VISIBLE);
                }

                ViewCompat.setElevation(appbar, mElevation);
            } else {
                mCustomCollapsedLayout.setVisibility(GONE);
                if (mCardTitleEnabled) {
                    mCardTitle.setVisibility(VISIBLE);
                    mCardView.setVisibility(VISIBLE);
                }

                mCollapsingTitleView.updateTitle(mExpandedTitle);
                ViewCompat.setElevation(appbar, 0f);
            }
        }
        // Recomputed for every processed offset, even when not dynamic, and used right away to
        // pick the collapsed or expanded text appearance.
        mCollapsed = collapsed >= COLLAPSED_THRESHOLD;
        mCollapsingTitleView.updateTypeface(isCollapsed() ? mCollapsedTextAppearance : mExpandedTextAppearance);
    }

    // Removing any child unregisters the offset listener, and nothing in this class registers it
    // again, so collapse handling stops from then on.
    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        removeOnOffsetChangedListener(this);
    }

    public void resetSearchView() {
        // Hides the search view, then clears the query text.
        mSearchView.hideSearchView();
        mSearchView.getSearchEdit().setText("");
    }

    public void setAlphaGradient(boolean alphaGradient) {
        mCollapsingTitleView.setAlphaGradient(alphaGradient);
    }

    // The given view's background alpha will follow the collapse fraction in onOffsetChanged.
    public void setBlendColorView(View viewToBlend) {
        mContainerViewBlendColor = viewToBlend;
    }

    public void setCollapsedTextAppearance(@StyleRes int collapsedTextAppearance) {
        mCollapsedTextAppearance = collapsedTextAppearance;
    }

    public void setCollapsedTitle(String collapsedTitle) {
        mCollapsedTitle = collapsedTitle;
    }

    public void setCustomCollapsedLayoutClickListener(OnClickListener onClickListener) {
        mCustomCollapsedLayout.setOnClickListener(onClickListener);
    }

    public void setCustomCollapsedViewData(CustomCollapsedViewData customCollapsedViewData) {
        mCustomCollapsedViewData = customCollapsedViewData;
    }

    /**
     * set top margin of the expanded tile
     */
    public void setDynamicTitlePosition(@DimenRes int dimenResId) {
        // The dimension is converted with getDimensionPixelOffset, which truncates to whole
        // pixels.
        mCollapsingTitleView.updateExpandedTopBound(
                getResources().getDimensionPixelOffset(dimenResId));
    }

    // Until updateElevation sets a non-zero mElevation, every request becomes 0: with mElevation
    // 0, setElevation(8) yields 0.
    @Override
    public void setElevation(float elevation) {
        if (mElevation != 0) {
            super.setElevation(elevation);
        } else {
            super.setElevation(0);
        }
    }

    public void setExpandedTextAppearance(@StyleRes int expandedTextAppearance) {
        mExpandedTextAppearance = expandedTextAppearance;
    }

    public void setExpandedTitle(String expandedTitle) {
        mExpandedTitle = expandedTitle;
    }

    public void setTCollapsingCallback(ToolbarModification.TCollapsingCallback collapsingCallback) {
        mCollapsingCallback = collapsingCallback;
    }

    public void setTextScaling(boolean textScaling) {
        mCollapsingTitleView.setTextScaling(textScaling);
    }

    public void setTitleAlpha(boolean titleAlpha) {
        mTitleAlpha = titleAlpha;
    }

    public void setTitleClickListener(OnClickListener onClickListener) {
        mCollapsingToolbarLayout.setOnClickListener(onClickListener);
    }

    public void showToolbar() {
        mCollapsingToolbarLayout.setVisibility(VISIBLE);
        invalidate();
    }

    // A null icon falls back to the default back arrow. The button is hidden when the listener is
    // null or the icon is 0; an explicit 0 therefore hides it.
    public void updateBackButton(@Nullable Integer backResId, OnClickListener onClickListener) {
        int icon = backResId == null ? R.drawable.ic_arrow_back_black_24dp : backResId;
        mBack.setImageResource(icon);
        mBack.setOnClickListener(onClickListener);
        mBack.setContentDescription(getResources().getString(R.string.back_button_text));
        mBack.setVisibility(onClickListener == null || (backResId != null && backResId == 0) ? GONE : VISIBLE);
        mBack.setNextFocusForwardId(R.id.collapsing_title_view);
        // With a null icon, the default arrow can be visible while this flag stays false, since
        // the flag requires an explicit non-zero id.
        mHasNavBackIcon = backResId!=null && backResId!=0 && onClickListener != null ;
    }

    /**
     * set the elevation of initial state of Toolbar
     */
    public void updateElevation(int elevation) {
        // mElevation is stored before the elevation is applied, because that call reaches the
        // setElevation override, which reads mElevation to decide between the value and 0.
        mElevation = elevation;
        ViewCompat.setElevation(this, elevation);
    }

    public void updateSearchView(ToolbarSearchView.OnSearchQueryChanged onSearchQueryChanged, String searchHint,
                                 String autoInputString) {
        // Search is disabled only when there is no callback and no text to pre-fill; either one
        // alone enables the search branch.
        boolean isBlank = onSearchQueryChanged == null && StringUtils.isBlank(autoInputString);
        if (isBlank) {
            mSearchView.hideSearchView();
            mSearchIcon.setVisibility(GONE);
            // search view is not at all handled
            mRightIconContainer.setVisibility(VISIBLE);
            mTitleFix.setVisibility(VISIBLE);
        } else {
            // everything handled inside of the toolbar scope, search query callback is returned
            mSearchView.setOnSearchViewVisibilityChanged(new ToolbarSearchView.OnSearchViewVisibilityChanged() {
                @Override
                public void onHideSearchView() {
                    mSearchIcon.setVisibility(VISIBLE);
                    mRightIconContainer.setVisibility(VISIBLE);
                    mTitleFix.setVisibility(VISIBLE);
                }

                @Override
                public void onShowSearchView() {
                    // The visibility changes are posted to the current thread's looper, so they
                    // run after the current message finishes rather than inside the show callback.
                    new Handler().post(() -> {
                        mSearchIcon.setVisibility(GONE);
                        mRightIconContainer.setVisibility(GONE);
                        mTitleFix.setVisibility(GONE);
                    });
                }
            });
            mSearchView.setOnSearchQueryChanged(onSearchQueryChanged);
            // With text to pre-fill, the bar opens at once with that text, selected on focus.
            // Otherwise the search icon is shown and opens the bar when tapped.
            if (StringUtils.isNotBlank(autoInputString)) {
                // search results are currently shown on the screen auto input the last search to be
                // able to go back and refine the search
                mSearchView.getSearchEdit().setText(autoInputString);
                mSearchView.getSearchEdit().setSelectAllOnFocus(true);
                mSearchView.showSearchBar();
            } else {
                mSearchIcon.setVisibility(VISIBLE);
                mSearchView.getSearchEdit().setHint(searchHint);
                mSearchIcon.setOnClickListener(v -> mSearchView.showSearchBar());
            }
        }
    }

    /**
     * Update title of Toolbar with possibility of showing as dynamic
     *
     * @param title               the title which should be show as title or collapsed title
     * @param contentDescription  Optional parameter for instances like pdp where the nice title may differ from the
     *                            SEO firendly one.
     *                            Set to null if cotentDescription should match title
     * @param textColor           the color of the title
     * @param useCollapsingTitle  should the title collapse. There are situation when this is not desired like in store landing
     *                            when requesting permission
     * @param dynamic             should the title become dynamic
     * @param shouldRequestFocus  if the title has to become focused by switching from full screen dialog to collapsingltitle
     */
    public void updateTitle(String title, String contentDescription, @ColorRes int textColor, boolean useCollapsingTitle,
                            boolean dynamic, boolean shouldRequestFocus) {
        // Stored for onOffsetChanged, which only swaps titles and elevation when this is true.
        mDynamic = dynamic;
        mTitleFix.setText(title);
        mTitleFix.setTextColor(ContextCompat.getColor(getContext(), textColor));
        mTitleFix.setContentDescription(contentDescription);
        if (useCollapsingTitle) {
            // Passes the current text appearances and back-icon flag, so
            // setCollapsedTextAppearance, setExpandedTextAppearance and updateBackButton must run
            // before this to take effect.
            mCollapsingTitleView.updateTitle(title, contentDescription, mCollapsedTextAppearance, mExpandedTextAppearance,
                    mHasNavBackIcon);
            mCollapsingTitleView.setVisibility(VISIBLE);
            // The card is hidden first and shown again only if enabled; the fixed title stays
            // hidden in either case.
            mCardTitle.setVisibility(GONE);
            mCardView.setVisibility(GONE);
            mTitleFix.setVisibility(GONE);
            if (mCardTitleEnabled) {
                mCardTitle.setVisibility(VISIBLE);
                mCardView.setVisibility(VISIBLE);
                mTitleFix.setVisibility(GONE);
            }
        } else {
            mCollapsingTitleView.setVisibility(GONE);
            mCardTitle.setVisibility(GONE);
            mCardView.setVisibility(GONE);
            mTitleFix.setVisibility(VISIBLE);
            // Alpha is reset to 1 because onOffsetChanged may have faded the fixed title when
            // title alpha is on.
            mTitleFix.setAlpha(1);
            mTitleFix.invalidate();
        }
        if (shouldRequestFocus) {
            // Moves accessibility focus to the collapsing layout only when asked.
            TalkBackViewUtilKt.requestFocusForTalkback(mCollapsingToolbarLayout);
        }
    }
}
