package com.zalrelio.uicore.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrelio.ui.toolbar.ToolbarNotReadyForInvocationException;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.LifecycleUtilKt;
import com.zalrelio.util.jacoco.Generated;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EBean(scope = EBean.Scope.Singleton)
@Generated
public class ToolbarHandler {

	private static final String TAG = ToolbarHandler.class.getSimpleName();
	private static final int TOOLBAR_NO_ELEVATION = 0;

	@RootContext
	protected Context mContext;

	@Bean
	protected ViewManager mViewManager;

	@DimensionPixelOffsetRes(4265)
	protected int mToolbarDefaultElevation;

	private ToolbarModification.BackNavigationCallback backNavigationCallback;
	private WeakReference<ViewGroup> mParentViewRef;
	private Toolbar mToolbar;
	private WeakReference<Object> mCurrentFragmentRef;

	public void setExpanded(boolean value) {
		mToolbar.expandToolbar(value);
	}

	public void setExpanded(boolean expand, boolean smooth) {
		mToolbar.expandToolbar(expand, smooth);
	}

	private void applyAppBarElevation(
		Object activity,
		Toolbar toolbar
	) throws ToolbarNotReadyForInvocationException {
		if (activity instanceof ToolbarModification.TNoElevation) {
			toolbar.updateElevation(TOOLBAR_NO_ELEVATION);

		} else if (activity instanceof ToolbarModification.TCustomElevation) {
			final ToolbarModification.TCustomElevation iCustomElevation =
				castTo(ToolbarModification.TCustomElevation.class, activity);
			toolbar.updateElevation(iCustomElevation.getCustomElevation());
		} else {
			toolbar.updateElevation(mToolbarDefaultElevation);
		}
	}

	private <T> T castTo(
		Class<T> castable,
		Object toCast
	) throws ToolbarNotReadyForInvocationException {
		if (!LifecycleUtilKt.isReadyForInvocation(toCast)) {
			throw new ToolbarNotReadyForInvocationException();
		}
		return castable.cast(toCast);
	}

	private Toolbar createToolbar(@Nullable Toolbar customToolbar) {
		removeOldToolbar();
		if (customToolbar == null) {
			customToolbar = Toolbar_.build(mParentViewRef.get().getContext());
			mParentViewRef.get().addView(customToolbar, 0);
		}

		mToolbar = customToolbar;
		return mToolbar;
	}

	@Nullable
	private View getIconView(View iconView) {
		return iconView == null ?
			RightIconView_.build(mParentViewRef.get().getContext()) :
			iconView;
	}

	private boolean isToolbarAlreadyInflated(Object activity) {
		return mCurrentFragmentRef != null &&
			activity.equals(mCurrentFragmentRef.get()) &&
			ViewUtil.isViewVisible(mToolbar);
	}

	private void removeOldToolbar() {
		if (mToolbar != null && mParentViewRef.get().indexOfChild(mToolbar) != -1) {
			mParentViewRef.get().removeView(mToolbar);
		}
	}

	private void setTCardTitleDefaultMargin(Toolbar toolbar, boolean enableDefaultMargin) {
		final ViewGroup.MarginLayoutParams params =
			(ViewGroup.MarginLayoutParams) toolbar.mCardView.getLayoutParams();

		params.bottomMargin = enableDefaultMargin ?
			mContext.getResources().getDimensionPixelOffset(R.dimen.tcard_bottom_margin) : 0;

		toolbar.mCardView.setLayoutParams(params);
		toolbar.requestLayout();
	}

	@Nullable
	public Toolbar getToolbar() {
		return mToolbar == null ? null : mToolbar;
	}

	public void init(ViewGroup parentView) {
		if (parentView != null) {
			if (mParentViewRef != null && !parentView.equals(mParentViewRef.get())) {
				removeOldToolbar();
			}
			mParentViewRef = new WeakReference<>(parentView);
		}
	}

	public synchronized void modifyToolbar(@NonNull final Object activity) {
		modifyToolbar(activity, false);
	}

	/**
	 * With reapply set, the toolbar is modified even when it is already inflated for this fragment.
	 */
	private synchronized void modifyToolbar(@NonNull final Object activity, final boolean reapply) {
		if (mParentViewRef == null ||
			mParentViewRef.get() == null ||
			activity instanceof ToolbarModification.TIgnore ||
			(!reapply && isToolbarAlreadyInflated(activity))) {
			return;
		}

		final Toolbar customToolbar;
		if (activity instanceof ToolbarModification.TCustomToolbar) {
			final ToolbarModification.TCustomToolbar iCustomToolbar =
				(ToolbarModification.TCustomToolbar) activity;
			customToolbar = iCustomToolbar.getCustomToolbar();
		} else {
			customToolbar = null;
		}

		final Toolbar toolbar = createToolbar(customToolbar);
		if (toolbar == null) {
			return;
		}

		toolbar.post(() -> {
			if (mToolbar != null && !toolbar.equals(mToolbar)) {
				mToolbar.setExpanded(true, false);
			}
			mCurrentFragmentRef = new WeakReference<>(activity);

			if (!(activity instanceof ToolbarModification.THasToolbar)) {
				return;
			}

			try {
				applyAppBarElevation(activity, toolbar);

				if (activity instanceof ToolbarModification.TColor) {
					final ToolbarModification.TColor iColorBar =
						castTo(ToolbarModification.TColor.class, activity);
					toolbar.setBackgroundColor(iColorBar.getToolbarColor());
				}

				if (activity instanceof ToolbarModification.TCardTitle) {
					toolbar.enableCardTitle(true);

					ToolbarModification.TCardTitle tCardTitle =
						castTo(ToolbarModification.TCardTitle.class, activity);
					toolbar.mCardTitle.setText(tCardTitle.getCardTitle());

					setTCardTitleDefaultMargin(toolbar, true);
				} else {
					toolbar.enableCardTitle(false);
					setTCardTitleDefaultMargin(toolbar, false);
				}

				if (activity instanceof ToolbarModification.TCollapsingTitleBehavior) {
					final ToolbarModification.TCollapsingTitleBehavior
						iCollapsingTitle =
						castTo(ToolbarModification.TCollapsingTitleBehavior.class, activity);
					toolbar.setCollapsedTextAppearance(
						iCollapsingTitle.getCollapsingTextAppearance());
					toolbar.setExpandedTextAppearance(
						iCollapsingTitle.getExpandedTextAppearance());
				}

				if (activity instanceof ToolbarModification.TCollapsingViewBehavior) {
					final boolean wasAllowedToAttachView = toolbar.addCollapsingView(
						castTo(ToolbarModification.TCollapsingViewBehavior.class, activity).getCollapsingView()
					);
					if (wasAllowedToAttachView) {
						try {
							if (activity instanceof ToolbarModification.TCollapsingCustomState) {
								final boolean expanded =
									castTo(ToolbarModification.TCollapsingCustomState.class, activity).isExpanded();
								if (!expanded) {
									toolbar.setExpanded(false, false);
								}
							}
						} catch (ToolbarNotReadyForInvocationException e) {
						}
					}
				} else {
					toolbar.setExpanded(activity instanceof ToolbarModification.HideOnScroll);
				}

				if (activity instanceof ToolbarModification.TSearchView) {
					boolean searchBarVisible = true;
					if (activity instanceof ToolbarModification.TSearchBarDynamicVisibility) {
						searchBarVisible =
							castTo(ToolbarModification.TSearchBarDynamicVisibility.class, activity)
								.searchBarVisible();
					}

					final ToolbarModification.TSearchView iSearchView =
						castTo(ToolbarModification.TSearchView.class, activity);
					toolbar.mSearchIcon.setVisibility(searchBarVisible ? View.VISIBLE : View.GONE);
					toolbar.updateSearchView(iSearchView::onTSearchQueryChanged, iSearchView.getTSearchHint(), iSearchView.getSearchQuery());
				} else {
					toolbar.updateSearchView(null, null, null);
				}

				if (activity instanceof ToolbarModification.TNavigationIcon) {
					final ToolbarModification.TNavigationIcon iNavigationIcon =
						castTo(ToolbarModification.TNavigationIcon.class, activity);

					toolbar.updateBackButton(iNavigationIcon.getBackButton(),
						listener -> {
							if (backNavigationCallback != null) {
								backNavigationCallback.onBackClick();
							}

							if (iNavigationIcon.getBackButtonClickListener() != null) {
								iNavigationIcon.getBackButtonClickListener().onClick();
							} else if (mViewManager.getBackStackCount() == 1 &&
								mViewManager.getActiveActivity() != null) {
								mViewManager.getActiveActivity().onBackPressed();
							} else {
								mViewManager.back();
							}
						}
					);
				}

				if (activity instanceof ToolbarModification.TText) {
					final ToolbarModification.TText iText = castTo(ToolbarModification.TText.class, activity);

					if (iText != null && LifecycleUtilKt.isReadyForInvocation(iText)) {
						final String title = iText.getToolbarText();
						final String description = iText.getToolbarContentDescription();
						final int textColor = iText.getToolbarTextColor();

						toolbar.updateTitle(
							title,
							description,
							textColor,
							activity instanceof ToolbarModification.TCollapsingTitleBehavior,
							activity instanceof ToolbarModification.TDynamicCollapsingBehaviour,
							iText.shouldToolbarTitleRequestFocus()
						);
					}
				}

				if (activity instanceof ToolbarModification.TDynamicCollapsingBehaviour) {
					ToolbarModification.TDynamicCollapsingBehaviour tDynamicTitle =
						castTo(ToolbarModification.TDynamicCollapsingBehaviour.class, activity);

					toolbar.setCollapsedTitle(tDynamicTitle.getCollapsedTitle());
					toolbar.setExpandedTitle(tDynamicTitle.getExpandedTitle());

					toolbar.setDynamicTitlePosition(tDynamicTitle.getExpandedTopBound());
					toolbar.setTextScaling(tDynamicTitle.isTextScalingEnabled());

					toolbar.setAlphaGradient(tDynamicTitle.isAlphaGradient());

					((AppBarLayout.LayoutParams) toolbar.mCollapsingToolbarLayout.getLayoutParams())
						.setScrollFlags(tDynamicTitle.getScrollFlags());

					toolbar.setBlendColorView(tDynamicTitle.getViewToBlend());
					toolbar.setCustomCollapsedViewData(tDynamicTitle.getCustomCollapsedViewData());
				}
				else {
					if (activity instanceof ToolbarModification.HideOnScroll) {
						((AppBarLayout.LayoutParams) toolbar.mCollapsingToolbarLayout.getLayoutParams())
							.setScrollFlags(5);
					} else {
						((AppBarLayout.LayoutParams) toolbar.mCollapsingToolbarLayout.getLayoutParams())
							.setScrollFlags(3);
					}

					toolbar.setTextScaling(true);
					toolbar.setAlphaGradient(false);
					toolbar.setCollapsedTitle("");
					toolbar.setExpandedTitle("");
					toolbar.setBlendColorView(null);
				}

				if (activity instanceof ToolbarModification.TCustomCollapsedViewClickListener) {
					final ToolbarModification.TCustomCollapsedViewClickListener
						iCustomCollapsedViewClickListener =
						castTo(ToolbarModification.TCustomCollapsedViewClickListener.class, activity);
					toolbar.setCustomCollapsedLayoutClickListener(
						iCustomCollapsedViewClickListener.getCustomCollapsedViewClickListener()
					);
				} else {
					toolbar.setCustomCollapsedLayoutClickListener(null);
				}

				if (activity instanceof ToolbarModification.TTitleClickListener) {
					final ToolbarModification.TTitleClickListener iTitleClickListener =
						castTo(ToolbarModification.TTitleClickListener.class, activity);
					toolbar.setTitleClickListener(iTitleClickListener.getTitleClickListener());
				} else {
					toolbar.setTitleClickListener(null);
				}

				if (activity instanceof ToolbarModification.TCollapsingAlphaTitle) {
					toolbar.setTitleAlpha(true);
				}

				if (activity instanceof ToolbarModification.TCollapsingCallback) {
					final ToolbarModification.TCollapsingCallback iCollapsingCallback =
						castTo(ToolbarModification.TCollapsingCallback.class, activity);
					toolbar.setTCollapsingCallback(iCollapsingCallback);
				}

				if (activity instanceof ToolbarModification.TRightIcons) {
					toolbar.getRightIconsContainer().setVisibility(View.VISIBLE);
					final ToolbarModification.TRightIcons iRightIcons =
						castTo(ToolbarModification.TRightIcons.class, activity);
					if (toolbar.getRightIconsContainer() != null) {
						// reset tIconsContainer
						toolbar.getRightIconsContainer().removeAllViews();
						for (int i = 0; i < iRightIcons.getRightIconCount(); i++) {
							View iconView = getIconView(iRightIcons.getCustomRightIconView(i));
							if (iconView != null) {
								if (iconView.getParent() != null) {
									((ViewGroup) iconView.getParent()).removeView(iconView);
								}
								toolbar.getRightIconsContainer().addView(iconView);
								iconView.setOnClickListener(iRightIcons.getRightIconViewOnClickListener(i));
								if (LifecycleUtilKt.isReadyForInvocation(activity)) {
									iRightIcons.rightIconsAddedCallback(i);
								}
							}
						}
					}
				} else {
					if (toolbar.getRightIconsContainer() != null) {
						toolbar.getRightIconsContainer().removeAllViews();
						toolbar.getRightIconsContainer().setVisibility(View.GONE);
					}
				}
				toolbar.showToolbar();
				toolbar.bringToFront();
			} catch (Exception e) {
				return;
			}
		});
	}

	/**
	 * Applies the toolbar modifications of the current fragment again.
	 */
	public void reloadToolbar() {
		if (mCurrentFragmentRef != null && mCurrentFragmentRef.get() != null) {
			modifyToolbar(mCurrentFragmentRef.get(), true);
		}
	}

	public void removeBackNavigationCallbackListener() {
		this.backNavigationCallback = null;
	}

	public synchronized void removeToolbar() {
		if (mToolbar != null && mParentViewRef != null && mParentViewRef.get() != null) {
			mParentViewRef.get().removeView(mToolbar);
		}
	}

	public void setBackNavigationCallbackListener(ToolbarModification.BackNavigationCallback callback) {
		this.backNavigationCallback = callback;
	}
}
