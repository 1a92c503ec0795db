/*
 * Shows the action row of an expanded shopping list and passes each button tap to a single
 * ExpandViewListener. The button fields and mAccountData are empty in this class;
 * ShoppingListExpandView_ fills them in its init_ and onViewChanged. handleViewVisibility uses
 * those fields to choose which buttons a list shows, so it must run after inflation. setListener
 * must be called before the first tap.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.model.shoppingList.ShoppingListEntity;
import com.zalrelio.zalrelio.R;

import zalrelio.com.business.utils.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shoppinglist_expanded)
public class ShoppingListExpandView extends FrameLayout {


    /**
     * Gets every button tap. It stays null until setListener is called, and each click method uses
     * it without a null check, so a tap before setListener throws NullPointerException.
     */
    private ExpandViewListener mListener;
    @ViewById(R.id.btn_color)
    protected LinearLayout mBtnColor;
    @ViewById(R.id.btn_name)
    protected LinearLayout mBtnName;
    @ViewById(R.id.btn_delete)
    protected LinearLayout mBtnDelete;
    @ViewById(R.id.btn_participants)
    protected LinearLayout mBtnParticipants;
    @ViewById(R.id.btn_share)
    protected LinearLayout mBtnShare;
    @Bean
    protected AccountData mAccountData;


    public ShoppingListExpandView(@NonNull Context context) {
        super(context);
    }

    /**
     * The delete button is hidden only when all three hold: the list has an owner, the logged-in
     * username is not blank, and that username differs from the owner's user. For example,
     * username "u1" with owner "u2" gives GONE, while no owner or a matching username gives
     * VISIBLE. Requires a non-null singleItem and the injected fields to be set already.
     */
    public void handleViewVisibility(ShoppingListEntity singleItem) {
        if (singleItem.getOwner() != null
                && !StringUtils.isBlank(mAccountData.getCblUsername())
                && !mAccountData.getCblUsername().equals(singleItem.getOwner().getUser())) {
            mBtnDelete.setVisibility(View.GONE);
        } else {
            mBtnDelete.setVisibility(View.VISIBLE);
        }

        // Color and name are set to VISIBLE on every call, so earlier visibility state on this
        // view never carries over.
        mBtnColor.setVisibility(View.VISIBLE);
        mBtnName.setVisibility(View.VISIBLE);

        // A null member list is treated like an empty one. Share and participants are mutually
        // exclusive: with no members only share shows, and with one or more only participants
        // shows.
        boolean hasParticipants = singleItem.getMembers() != null && !singleItem.getMembers().isEmpty();
        if (!hasParticipants) {
            mBtnShare.setVisibility(View.VISIBLE);
            mBtnParticipants.setVisibility(View.GONE);
        } else {
            mBtnShare.setVisibility(View.GONE);
            mBtnParticipants.setVisibility(View.VISIBLE);
        }
    }

    public ShoppingListExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingListExpandView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingListExpandView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any earlier listener; later taps go only to the new one.
     */
    public void setListener(ExpandViewListener listener) {
        mListener = listener;
    }

    @Click(R.id.btn_color)
    public void colorClick() {
        mListener.colorClicked();
    }

    @Click(R.id.btn_delete)
    public void deleteClick() {
        mListener.deleteClicked();
    }

    @Click(R.id.btn_name)
    public void nameClick() {
        mListener.nameClicked();
    }

    @Click(R.id.btn_participants)
    public void participantsClick() {
        mListener.participantsClicked();
    }

    @Click(R.id.btn_share)
    public void shareClicked() {
        mListener.shareClicked();
    }

    /**
     * One callback per button in the row; the implementation decides what each action does to the
     * list.
     */
    public interface ExpandViewListener {
        void colorClicked();

        void deleteClicked();

        void nameClicked();

        void participantsClicked();

        void shareClicked();
    }

}
