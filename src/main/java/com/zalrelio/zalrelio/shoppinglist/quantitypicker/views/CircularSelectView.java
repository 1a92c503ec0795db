/*
 * Quantity picker shown inside the shopping list dialog: a circular selector offers nine numbers
 * per page, the centre indicator shows the number in focus, and the confirm button passes that
 * number to a QuantityDialogListener and closes the dialog. afterViews builds the page holding
 * mCurrentQuantity, installs a paging handler that refills the same item list, and installs a
 * renderer that records every focused number in mSelectedQuantity for the click listener. The page
 * is chosen from mCurrentQuantity as it stands when afterViews runs, while the preselection reads
 * it again about 100 ms later.
 */
package com.zalrelio.zalrelio.shoppinglist.quantitypicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListDialogHandler;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.andcircularselect.CircularSelect;
import zalrelio.com.andcircularselect.data.NumberSelectData;
import zalrelio.com.andcircularselect.data.SelectData;
import zalrelio.com.andcircularselect.indicator.IndicatorBaseRenderer;
import zalrelio.com.andcircularselect.selector.PagingSelectorTouchInterceptor;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

@EViewGroup(R.layout.circular_select_view)
public class CircularSelectView extends FrameLayout implements ShoppingListDialogHandler {

    @ViewById(R.id.select) protected CircularSelect mCircularSelect;
    @DimensionPixelSizeRes(R.dimen.selector_width) protected int mSelectorWidth;
    @DimensionPixelSizeRes(R.dimen.circle_text_size) protected int mCircleTextSize;
    @DimensionPixelSizeRes(R.dimen.circle_indicator_size) protected int mCircleIndicatorSize;
    /**
     * Segments per page and also the step between pages, so page p covers p*9+1 to p*9+9.
     */
    private static final int NUMBER_OF_TURNTABLE = 9;

    private QuantityDialogListener mQuantityDialogListener;
    /**
     * Last number shown by the indicator and the value the confirm click reports; stays 0 until
     * the renderer's first update.
     */
    private int mSelectedQuantity;
    private int mCurrentQuantity;

    public CircularSelectView(@NonNull Context context)
    {
        super(context);
    }

    public CircularSelectView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CircularSelectView(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public CircularSelectView(@NonNull Context context, @Nullable AttributeSet attrs,
                              @AttrRes int defStyleAttr, @StyleRes int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Create View model
     *
     * @param dataItems View model
     * @param lastQuantity Quantity shown by the new item
     */
    private void createDataItem(List<SelectData> dataItems, int lastQuantity)
    {
        dataItems.add(new NumberSelectData.Builder().color(Color.LTGRAY)
                .number(lastQuantity)
                .selectorWidth(mSelectorWidth)
                .segmentCount(NUMBER_OF_TURNTABLE)
                .textSize(mCircleTextSize)
                .build());
    }

    /**
     * Sets up data for the view model
     *
     * @param dataItems View model
     * @param page Represents the currently active items
     */
    private void setupData(List<SelectData> dataItems, int page)
    {
        // Refills in place, so the same list object that afterViews handed to setData receives the
        // new page's numbers.
        dataItems.clear();

        int quantity = page + 1;
        // The page's multiple of nine goes first, then the eight numbers below it: page 2 yields
        // 27, 19, 20, … 26 and page 0 yields 9, 1, … 8.
        createDataItem(dataItems, quantity * NUMBER_OF_TURNTABLE);
        for (int lastQuantity = page * NUMBER_OF_TURNTABLE + 1; lastQuantity < page *
                NUMBER_OF_TURNTABLE +
                NUMBER_OF_TURNTABLE; ++lastQuantity)
        {
            createDataItem(dataItems, lastQuantity);
        }
    }

    /**
     * Initialize and creates the resources needed to create the View.
     * <p>
     *      Sets up the Turntables and the indicator view
     * </p>
     */
    @AfterViews
    public void afterViews()
    {
        final List<SelectData> dataItems = new ArrayList<SelectData>();

        // Page holding the current quantity, e.g. (20 - 1) / 9 = 2. Exact multiples stay on their
        // own page: (9 - 1) / 9 = 0, whose numbers are 1 to 9.
        int page = (mCurrentQuantity - 1) / NUMBER_OF_TURNTABLE;
        // A quantity of 0, the field's default, also lands on page 0, since (0 - 1) / 9 truncates
        // to 0.
        setupData(dataItems, page);
        mCircularSelect.setData(dataItems);

        // On a page change the handler refills dataItems for the new index and invalidates the
        // selector so it redraws; page is the starting index.
        mCircularSelect.setSelectorTouchInterceptor(new PagingSelectorTouchInterceptor(
                newIndex -> {
                    setupData(dataItems, newIndex);
                    mCircularSelect.invalidate();
                },
                page, 0, 10));

        mCircularSelect.setIndicatorSize(mCircleIndicatorSize);
        mCircularSelect.setIndicatorRenderer(new IndicatorBaseRenderer()
        {
            private CircleQuantityIndicatorView mView;

            @Override
            public void update(SelectData dataItem, ViewGroup indicatorContainer)
            {
                // One indicator view is created on the first update and reused afterwards, so this
                // renderer adds only one child to the container.
                if (mView == null) {
                    mView = CircleQuantityIndicatorView_.build(CircularSelectView.this.getContext());
                    indicatorContainer.addView(mView);
                }

                // The cast holds because createDataItem only adds NumberSelectData items.
                mSelectedQuantity = ((NumberSelectData) dataItem).getNumber();
                mView.setIndicatorText(
                        mSelectedQuantity + "\n" + CircularSelectView.this.getResources().getString(R.string.piece_singular));
            }
        });

        // Preselection is deferred by 100 ms and picks the first item whose number equals
        // mCurrentQuantity; if that quantity is not on the shown page, for example 0, nothing is
        // selected here.
        mCircularSelect.postDelayed(() -> {
            for (SelectData data : dataItems){
                if (data == null) continue;
                if (((NumberSelectData) data).getNumber() == mCurrentQuantity){
                    mCircularSelect.select(data);
                    break;
                }
            }
        }, 100);

    }

    @Override
    public View.OnClickListener getClickListener(ShoppingListDialogFragment dialogFragment)
    {
        return view -> {
            // Without a listener the click neither reports nor dismisses, so the dialog stays
            // open.
            if (mQuantityDialogListener != null){
                mQuantityDialogListener.updateQuantity(mSelectedQuantity);
                dialogFragment.dismiss();
            }
        };
    }

    @Override
    @Nullable
    public String getOptionButtonText()
    {
        // No way to skip this dialog view
        return null;
    }

    @Override
    @Nullable
    public View.OnClickListener getOptionClickListener(ShoppingListDialogFragment dialogFragment)
    {
        // No way for a skip button
        return null;
    }

    @Override
    @NonNull
    public String getDialogTitle()
    {
        return getResources().getString(R.string.quantity_selection);
    }

    @Override
    @NonNull
    public String getDialogIcon()
    {
        return getResources().getString(R.string.ic_shopping_list_quantity);
    }

    @NonNull
    @Override
    public String getDialogSubtitle()
    {
        return getResources().getString(R.string.pick_your_quantity);
    }

    @Override
    public ViewGroup getViewGroup()
    {
        return this;
    }

    /**
     * Setter for {@link #mCurrentQuantity}
     *
     * @param currentQuantity The quantity of the item currently
     */
    public void setCurrentQuantity(final int currentQuantity)
    {
        // Read by afterViews to choose the page and again by the deferred preselection.
        this.mCurrentQuantity = currentQuantity;
    }

    /**
     * Setter for {@link #mQuantityDialogListener}
     *
     * @param quantityDialogListener Listener notified of the selected quantity
     */
    public void setQuantityDialogListener(QuantityDialogListener quantityDialogListener)
    {
        this.mQuantityDialogListener = quantityDialogListener;
    }

    /**
     * Callback interface for managing quantity
     */
    public interface QuantityDialogListener{

        /**
         * Will be called when the user confirms the selection to store the value of the quantity.
         *
         * @param quantity the quantity selected
         */
        void updateQuantity(int quantity);
    }
}
