/*
 * Shows the action row of an expanded shopping list item and passes taps on its details, delete,
 * quantity and notice buttons to one ExpandViewListener. The click methods are bound to buttons by
 * ShoppingListItemExpandView_. setListener must be called before the first tap, because every
 * click method uses mListener without a null check.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalrelio.zalrelio.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.shoppinglist_item_expanded)
public class ShoppingListItemExpandView extends FrameLayout {

    /**
     * Null until setListener is called. A tap while it is null throws NullPointerException.
     */
    private ExpandViewListener mListener;

    public ShoppingListItemExpandView(@NonNull Context context) {
        super(context);
    }

    public ShoppingListItemExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListItemExpandView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingListItemExpandView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Click(R.id.btn_details)
    public void detailsClick() {
        mListener.detailsClicked();
    }

    @Click(R.id.btn_delete)
    public void deleteClick() {
        mListener.deleteClicked();
    }

    @Click(R.id.btn_quantity)
    public void quantityClick() {
        mListener.quantityClicked();
    }

    @Click(R.id.btn_notice)
    public void noticeClick() {
        mListener.noticeClicked();
    }


    /**
     * Replacing the listener takes effect on the next tap. Passing null makes the next tap throw.
     */
    public void setListener(ExpandViewListener listener) {
        mListener = listener;
    }

    /**
     * One callback per button. The implementation decides what each action does to the item.
     */
    public interface ExpandViewListener {

        void detailsClicked();

        void deleteClicked();

        void quantityClicked();

        void noticeClicked();

    }

}
