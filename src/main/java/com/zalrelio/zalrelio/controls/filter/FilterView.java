/*
 * A full-screen filter sheet that is added straight to the window manager. The user ticks filter
 * items grouped into chapters, and the sheet shows the matching result count. show() adds the view
 * and flags a reveal animation for the next layout pass. hide() runs a conceal animation whose end
 * listener removes the view. Chapters given to setFilterChapters are built on the next draw, and
 * each is bound with this view as its click listener and with the shared checked list. Each click
 * updates that list and hands it to the data source, and updateResultCount then re-syncs every
 * chapter. setDataProvider must be called before the first draw, because dispatchDraw reads the
 * total count from it.
 */
package com.zalrelio.zalrelio.controls.filter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.common.filter.FilterDataSource;
import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.animation.KLAnimator;
import com.zalrelio.zalrelio.controls.OnFilterClickListener;
import com.zalrelio.zalrelio.controls.filter.chapter.FilterChapter;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.accessibility.TalkBackViewUtilKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.filter_view)
public class FilterView extends FrameLayout implements OnFilterClickListener {

    /**
     * The checked items, handed by reference to every chapter in bind and passed to the data
     * source on each change. It is always mutated in place and never replaced, so chapters keep
     * seeing the current state. Iterators of a copy-on-write list work on a snapshot, so reading
     * it while clicks modify it does not throw.
     */
    private final CopyOnWriteArrayList<FilterItem> mCheckedFilter = new CopyOnWriteArrayList<>();
    @SystemService
    protected WindowManager mWindowManager;
    @ViewById(R.id.root_view)
    protected FrameLayout mRootView;
    @ViewById(R.id.sheet_view)
    protected ConstraintLayout mSheetView;
    @ViewById(R.id.btn_ok)
    protected TextView mBtnOk;
    @ViewById(R.id.btn_reset)
    protected TextView mBtnReset;
    @ViewById(R.id.btn_close)
    protected TextView mBtnClose;
    @ViewById(R.id.layout_filter_control)
    protected LinearLayout mFilterControlLayout;
    @ViewById(R.id.txt_result_count)
    protected TextView mResultCount;
    @ViewById(R.id.expand_switch)
    protected Switch mExpandSwitch;
    @ViewById(R.id.txt_expand)
    protected TextView mTextExpand;
    @ViewById(R.id.filter_icon)
    protected TextView mFilterIcon;

    @Bean
    protected KLAnimator mAnimator;
    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    /**
     * Built once in init and reused by every show().
     */
    private WindowManager.LayoutParams mParams;
    private FilterDataSource mBaseDataProvider;
    /**
     * True from the start of a conceal animation until it ends or is cancelled, so a second hide()
     * (back press followed by the close button, say) neither starts another animation nor removes
     * the view twice.
     */
    private boolean mConcealing = false;

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The view leaves the window only after the animation finishes, so the sheet stays
            // visible while it shrinks.
            mWindowManager.removeView(FilterView.this);
            mConcealing = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // On cancel the view is still attached; clearing the flag lets a later hide() try
            // again.
            mConcealing = false;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    /**
     * Starts true and is set again by setFilterChapters, so the next dispatchDraw rebuilds the
     * chapter rows exactly once.
     */
    private boolean mReveal = true;
    /**
     * Set by show() and consumed by the next onLayout, so the reveal runs once per show, after the
     * sheet has a size.
     */
    private boolean mAnimationNeeded = false;
    private List<FilterChapter> mFilterChapters = new ArrayList<>();
    private final Context mContext;

    public FilterView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mReveal) {
            // Cleared before rebuilding, because the addView calls below request a new layout and
            // draw, and that second pass must not rebuild again.
            mReveal = false;
            if (mFilterChapters != null) {
                mFilterControlLayout.removeAllViews();
                // Only the first chapter that has a title gets TalkBack focus.
                boolean focusRequested = true;
                for (FilterChapter filterChapter : mFilterChapters) {
                    // A chapter whose title is null gets no header row. Both chapter types shown
                    // here return null and draw their own headers if they need one.
                    if (filterChapter.getChapterTitle() != null) {
                        FilterTitleView filterTitleView = FilterTitleView_.build(mContext);
                        filterTitleView.bind(filterChapter.getChapterTitle());
                        mFilterControlLayout.addView(filterTitleView);
                        if (focusRequested) {
                            TalkBackViewUtilKt.requestFocusForTalkback(filterTitleView);
                            focusRequested = false;
                        }
                    }
                    // A chapter that is not a View contributes at most its title row and is never
                    // bound.
                    if (!(filterChapter instanceof View)) {
                        continue;
                    }
                    mFilterControlLayout.addView((View) filterChapter);
                    // The expand switch state is passed as the show flag. CheckBoxFilterChapter
                    // uses it to hide itself completely when the switch is off.
                    filterChapter.bind(this, mCheckedFilter, mExpandSwitch.isChecked());
                }
            }
            // For example, a total count of 42 gives "42 " followed by the hits string.
            String hits = String.valueOf(mBaseDataProvider.getTotalCount())
                + " "
                + mContext.getResources().getString(R.string.hits);
            mResultCount.setText(hits);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of one back press reach here. The second hide() call is
        // ignored while mConcealing is set. Key events arrive only because init makes the view
        // focusable.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            hide();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void hide() {
        // isShown() is false while the view is detached, so calling hide() before show() does
        // nothing.
        if (isShown() && !mConcealing) {
            mConcealing = true;
            mAnimator.circularConcealAnimation(mSheetView, mAnimatorListener);
        }
    }

    @AfterViews
    protected void init() {
        mParams = new WindowManager.LayoutParams();
        mParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        // Focus is required for dispatchKeyEvent to receive the back key.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        mBtnClose.setOnClickListener(v -> FilterView.this.hide());
        // OK and Close both only hide the sheet, because filtering has already been applied on
        // every click.
        mBtnOk.setOnClickListener(v -> FilterView.this.hide());

        mBtnReset.setOnClickListener(v -> {
            // With nothing checked there is no filter call. Otherwise the data source gets the
            // now-empty shared list.
            if (!mCheckedFilter.isEmpty()) {
                mCheckedFilter.clear();
                mBaseDataProvider.filter(mCheckedFilter);
            }
        });

        mBtnReset.setTypeface(mTypefaceGenerator.getZalrelioBold());
        mBtnOk.setTypeface(mTypefaceGenerator.getZalrelioBold());
        mResultCount.setTypeface(mTypefaceGenerator.getZalrelioMedium());
    }

    @Override
    public void onClick(FilterItem filterItem, boolean isChecked) {
        if (isChecked) {
            mCheckedFilter.add(filterItem);
        } else {
            mCheckedFilter.remove(filterItem);
        }
        mBaseDataProvider.filter(mCheckedFilter);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAnimationNeeded) {
            mAnimationNeeded = false;
            // Deferred to layout so the animation has the sheet's real size to work with.
            mAnimator.circularRevealAnimation(mSheetView);
        }
    }

    public void restoreFilterItems(List<FilterItem> items) {
        // List equality depends on order, so the same items in a different order are still copied
        // in. Clearing and refilling in place keeps the reference that chapters already hold.
        if (!mCheckedFilter.equals(items)) {
            mCheckedFilter.clear();
            mCheckedFilter.addAll(items);
        }
    }

    public void setDataProvider(@NonNull FilterDataSource baseDataProvider) {
        mBaseDataProvider = baseDataProvider;
    }

    public void setExpandListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mExpandSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        // A null listener hides both the switch and its label.
        int visibility = onCheckedChangeListener != null ? VISIBLE : GONE;
        mExpandSwitch.setVisibility(visibility);
        mTextExpand.setVisibility(visibility);
    }

    public void setFilterChapters(List<FilterChapter> filterChapters) {
        // Old rows stay on screen until the next draw replaces them.
        mFilterChapters = filterChapters;
        mReveal = true;
    }

    public void setFilterIcon(@StringRes int stringResource) {
        mFilterIcon.setText(getResources().getString(stringResource));
    }

    public void show() {
        // Guards against adding the same view to the window twice.
        if (!isShown()) {
            mAnimationNeeded = true;
            mWindowManager.addView(this, mParams);
        }
    }

    public void updateResultCount(int totalCount) {
        String hits = totalCount + " " + mContext.getResources().getString(R.string.hits);
        mResultCount.setText(hits);
        // After the new count is shown, each chapter syncs its controls with the checked list.
        // mFilterChapters must therefore be non-null here.
        for (FilterChapter filterChapter : mFilterChapters) {
            filterChapter.onRebind(mCheckedFilter);
        }
    }
}
