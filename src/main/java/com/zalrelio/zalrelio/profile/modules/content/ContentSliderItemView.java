/*
 * A slider showing a MoreContent entry's slides in a ViewPager2, with a dot indicator underneath.
 * bind sets an adapter that builds one ContentSliderCardView per slide. It then installs a page
 * transformer that pulls neighbouring pages inward so that several cards show at once. Last, it
 * builds the indicator against the pager. mViewPager, mIndicatorParentView and mDesiredItemWidth
 * are declared for injection and are not set by any code in this class.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.profile.model.MoreContent;
import com.zalrelio.zalrelio.profile.model.Slide;
import com.zalrelio.ui.view.ViewWrapper;
import com.zalrelio.uicore.pagerindicator.PagerIndicator;
import com.zalrelio.uicore.toolbar.ViewUtil;
import com.zalrelio.util.DisplayUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelOffsetRes;

@EViewGroup(R.layout.more_content_slider_item_view)
public class ContentSliderItemView extends FrameLayout {
    @ViewById(R.id.viewpager)
    protected ViewPager2 mViewPager;
    @ViewById(R.id.parentView)
    protected FrameLayout mIndicatorParentView;
    @DimensionPixelOffsetRes(R.dimen.more_content_slider_item_width)
    protected int mDesiredItemWidth;

    public ContentSliderItemView(Context context) {
        super(context);
    }

    private void setPagerAdapter(MoreContent moreContentEntity) {
        // With a null entry the adapter is left as it was, but bind still sets the transformer and
        // builds the indicator.
        if (moreContentEntity == null) {
            return;
        }
        mViewPager.setAdapter(new RecyclerView.Adapter<ViewWrapper<ContentSliderCardView>>() {
            @Override
            public int getItemCount() {
                // Reads getSlides() on every call, so the count follows the entry's current list.
                return moreContentEntity.getSlides().size();
            }

            @Override
            public void onBindViewHolder(@NonNull ViewWrapper<ContentSliderCardView> holder, int position) {
                // The slide list is cast element by element to Slide.
                holder.getView().bind((Slide) moreContentEntity.getSlides().get(position));
            }

            @NonNull
            @Override
            public ViewWrapper<ContentSliderCardView> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ContentSliderCardView view = ContentSliderCardView_.build(getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                // Left padding is half the screen width minus dpToPx(100). For example, with a
                // 1080px screen and dpToPx(100) returning 300, the padding is 540 - 300 = 240px.
                int padding = DisplayUtils.INSTANCE.getScreenWidth(parent.getContext()) / 2 - ViewUtil.dpToPx(100);
                view.setPadding(padding, 0, 0, 0);
                return new ViewWrapper<>(view);
            }
        });
    }

    private void setPagerIndicator() {
        new PagerIndicator.Builder(mViewPager, mIndicatorParentView, 0)
                .setGravity(Gravity.BOTTOM)
                .setSelectedColor(ContextCompat.getColor(getContext(), R.color.kis_secondary_dark_grey))
                .setStrokeColor(ContextCompat.getColor(getContext(), android.R.color.transparent))
                .setSpaceGapColor(ContextCompat.getColor(getContext(), R.color.kis_lighter_grey))
                .setStrokeWidth(0)
                .setSpacing(10)
                .setOuterRadius(10)
                .setInnerSize(10)
                .build();
    }

    public void bind(MoreContent moreContentEntity) {
        setPagerAdapter(moreContentEntity);

        // For example, with a 1080px screen, mDesiredItemWidth of 600 and itemSpacing of 24,
        // translateAmount is 1080 - 600 - 24 = 456.
        int itemSpacing = ViewUtil.dpToPx(8);
        int translateAmount = DisplayUtils.INSTANCE.getScreenWidth(getContext())
                - mDesiredItemWidth - itemSpacing;

        // ViewPager2 keeps three pages laid out on each side of the current one, so shifted
        // neighbours are already drawn when they slide into view.
        mViewPager.setOffscreenPageLimit(3);
        // Each page moves left by (itemSpacing + translateAmount) * position, which equals (screen
        // width - mDesiredItemWidth) * position; itemSpacing cancels out. With the numbers above,
        // a page at position 1 moves 480px left. If the pager is as wide as the screen, that page
        // starts 600px to the right, one item width after the current page.
        mViewPager.setPageTransformer((page, position) -> {
            page.setTranslationX(
                    -(itemSpacing + translateAmount) * position
            );
        });

        // Built after the adapter has been set on mViewPager.
        setPagerIndicator();
    }

    public ContentSliderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentSliderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
