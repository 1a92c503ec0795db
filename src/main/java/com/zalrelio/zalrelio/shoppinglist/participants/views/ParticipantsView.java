/*
 * Acts as the body of a dialog that lists a shopping list's participants. Through
 * ShoppingListDialogHandler it gives the dialog fragment its title, icon and option button. init
 * stores the list entity, sets up the RecyclerView and hands the entity to the adapter. Every
 * later ownership check reads that stored entity, so init must run before the option text or
 * option click listener is used. The signed-in user counts as owner when the owner's display name
 * equals the account's name; the owner gets a share action and everyone else a leave action.
 */
package com.zalrelio.zalrelio.shoppinglist.participants.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingListPersister;
import com.zalrelio.common.model.shoppingList.ShoppingListEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.shoppinglist.ShareIntentController;
import com.zalrelio.zalrelio.shoppinglist.main.fragments.ShoppingListDialogFragment;
import com.zalrelio.zalrelio.shoppinglist.main.views.ShoppingListDialogHandler;
import com.zalrelio.zalrelio.shoppinglist.participants.adapters.ParticipantsListAdapter;

import java.util.Objects;

import zalrelio.com.coachbasebinderapi.CoachBinderException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shopping_list_participants_dialog_view)
public class ParticipantsView extends FrameLayout implements ShoppingListDialogHandler {
    private static final String TAG = ParticipantsView.class.getSimpleName();
    @Bean protected ParticipantsListAdapter mParticipantsListAdapter;
    @Bean protected ShareIntentController mShareIntentController;
    @Bean protected AccountData mAccountData;
    @Bean protected ShoppingListPersister mShoppingListPersister;

    @ViewById(R.id.recycler_view) protected RecyclerView mRecyclerView;

    private final Context mContext;
    /**
     * Stays null until init is called. isLoggedInUserOwner dereferences it, so ownership queries
     * made before init throw.
     */
    private ShoppingListEntity mShoppingListEntity;

    public ParticipantsView(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ParticipantsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public ParticipantsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public ParticipantsView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * Requires the recycler view to be bound already, which happens after inflation. Each call
     * adds one more divider decoration to the recycler view.
     */
    public void init(ShoppingListEntity shoppingListEntity) {
        mShoppingListEntity = shoppingListEntity;
        mRecyclerView.setAdapter(mParticipantsListAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mParticipantsListAdapter.updateData(mShoppingListEntity);
    }

    @NonNull
    @Override
    public View.OnClickListener getClickListener(ShoppingListDialogFragment dialogFragment) {
        // The main button only closes the dialog.
        return view -> dialogFragment.dismiss();
    }

    @NonNull
    @Override
    public String getDialogIcon() {
        return getResources().getString(R.string.ic_app_detail);
    }

    @NonNull
    @Override
    public String getDialogSubtitle() {
        return "";
    }

    @NonNull
    @Override
    public String getDialogTitle() {
        return getResources().getString(R.string.participants);
    }

    @Nullable
    @Override
    public View.OnClickListener getOptionClickListener(ShoppingListDialogFragment dialogFragment) {
        // Ownership is checked when the button is clicked, not when the listener is created. The
        // owner shares the list id. Anyone else deletes or leaves the list, and the dialog closes
        // only if that succeeds; otherwise the error is logged and the dialog stays open.
        return view -> {
            if (isLoggedInUserOwner()) {
                mShareIntentController.share(mShoppingListEntity.getId());
            } else {
                try {
                    mShoppingListPersister.deleteOrLeaveIfMember(mShoppingListEntity);
                    dialogFragment.dismiss();
                } catch (CoachBinderException e) {
                    Log.e(TAG, e.getLocalizedMessage());
                }
            }
        };
    }

    @Nullable
    @Override
    public String getOptionButtonText()
    {
        // Matches the branch in getOptionClickListener: the owner sees the add-person label for
        // the share action, and everyone else sees the leave label.
        if (isLoggedInUserOwner())
            return mContext.getString(R.string.add_person);
        else
            return mContext.getString(R.string.leave_list);
    }

    @NonNull
    @Override
    public ViewGroup getViewGroup() {
        return this;
    }

    /**
     * Compares the owner's display name with the account's name rather than comparing user ids. A
     * list with no owner gives false, and Objects.equals accepts a null display name without
     * throwing.
     */
    public boolean isLoggedInUserOwner() {
        return mShoppingListEntity.getOwner() != null
                && Objects.equals(mShoppingListEntity.getOwner().getDisplay(), mAccountData.getCidaasName());
    }
}
