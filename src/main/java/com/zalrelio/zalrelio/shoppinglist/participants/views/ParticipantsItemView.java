/*
 * Renders one participant row of a shopping list, showing the participant's display name, a role
 * label of owner or member, and a remove button. bind compares the row's user with the list
 * owner's user to choose the label and whether it is bold or regular. It shows the remove button
 * only when the signed-in account's username matches the owner's user and the row belongs to
 * someone else. A click on that button first removes the member through the persister and only
 * then calls the caller's listener.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister;
import com.zalrelio.common.model.shoppingList.ShoppingListEntity;
import com.zalrelio.common.model.shoppingList.ShoppingListUserWrapper;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator;

import java.util.Objects;

import zalrelio.com.coachbasebinderapi.CoachBinderException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.participants_item_view)
public class ParticipantsItemView extends RelativeLayout {
    @Bean protected TypefaceGenerator mTypefaceGenerator;
    @Bean protected AccountData mAccountData;
    @Bean protected ShoppingListPersister mShoppingListPersister;

    @ViewById(R.id.text_displayname) protected TextView mTextDisplayname;
    @ViewById(R.id.text_role) protected TextView mTextRole;
    @ViewById(R.id.btn_remove_user) protected TextView mBtnRemoveUser;

    public ParticipantsItemView(Context context) {
        super(context);
    }

    public ParticipantsItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticipantsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParticipantsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs once the child views are bound. The member label set here is only a default that bind
     * overwrites.
     */
    @AfterViews
    protected void init() {
        mTextDisplayname.setTypeface(mTypefaceGenerator.getZalrelioRegular());
        mTextRole.setText("(" + getResources().getString(R.string.member) + ")");
    }

    public void bind(ShoppingListUserWrapper shoppingListUserWrapper, ShoppingListEntity shoppingListEntity, View.OnClickListener removeClickListener){
        mTextDisplayname.setText(shoppingListUserWrapper.getDisplay());
        ShoppingListUserWrapper owner = shoppingListEntity.getOwner();
        // The role is decided by user identity, not display name. For example, a row whose user is
        // "a" on a list whose owner's user is "a" gets the bold owner label.
        if(shoppingListUserWrapper.getUser().equals(owner.getUser())) {
            mTextRole.setText("("+getResources().getString(R.string.owner)+")");
            mTextRole.setTypeface(mTypefaceGenerator.getZalrelioBold());
        } else {
            mTextRole.setText("(" + getResources().getString(R.string.member) + ")");
            mTextRole.setTypeface(mTypefaceGenerator.getZalrelioRegular());
        }
        // Two conditions apply: the signed-in account must own the list, and the row must not be
        // the owner. This means an owner never sees a remove button on their own row.
        if(Objects.equals(owner.getUser(), mAccountData.getCblUsername()) && !shoppingListUserWrapper.getUser().equals(owner.getUser())) {
            mBtnRemoveUser.setVisibility(VISIBLE);
            mBtnRemoveUser.setOnClickListener(
                    view -> {
                        try {
                            // Removal happens before the callback. If removeMember throws, the
                            // callback is skipped and only a stack trace is printed.
                            mShoppingListPersister.removeMember(shoppingListEntity.getId(),
                                    shoppingListUserWrapper.getUser());
                            removeClickListener.onClick(view);
                        } catch (CoachBinderException e) {
                            e.printStackTrace();
                        }
                    }
            );
        } else {
            // The listener is cleared as well as the button hidden. Otherwise a view bound again
            // for a different participant would keep a click handler that removes the previous
            // participant.
            mBtnRemoveUser.setVisibility(GONE);
            mBtnRemoveUser.setOnClickListener(null);
        }
    }
}
