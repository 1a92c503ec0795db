/*
 * RecyclerView adapter for the settings screen whose data is a list of integers, each of which
 * both selects a section and serves as its view type. onCreateViewHolder builds the section for a
 * type. onBindViewHolder hands the shared callback to SettingsSection views and sets whether the
 * loyalty section is clickable. disableLoyaltySettings is state shared between rows: the
 * leave-loyalty listener flips it and rebinds every row. For example, setData([0, 1, 3, 2]) shows
 * header, loyalty, leave-loyalty and permissions rows.
 */
package com.zalrelio.zalrelio.settings.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.crm.ui.settings.LeaveLoyaltyStateListener;
import com.zalrelio.crm.ui.settings.SettingsLeaveLoyaltySection;
import com.zalrelio.crm.ui.settings.SettingsLeaveLoyaltySection_;
import com.zalrelio.crm.ui.settings.SettingsLoyaltySection;
import com.zalrelio.crm.ui.settings.SettingsLoyaltySection_;
import com.zalrelio.zalrelio.settings.views.SettingsPermissionSection_;
import com.zalrelio.ui.login.AccountHeaderViewLegacy;
import com.zalrelio.ui.login.AccountHeaderViewLegacy_;
import com.zalrelio.uicore.adapter.ViewWrapper;
import com.zalrelio.uicore.settings.SettingsSection;

import java.util.ArrayList;
import java.util.List;

import zalrelio.com.business.BaseWorker;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SettingsAdapter extends RecyclerView.Adapter<ViewWrapper<View>> {

    //region variables
    private final List<Integer> mData = new ArrayList<>();
    /**
     * Passed to every SettingsSection on bind; it is null until setCallback runs.
     */
    private BaseWorker.ResultCallback<Void> mCallback;
    /**
     * True between accountDeletionInitiated and accountDeletionFinished; it is read when binding
     * the loyalty section.
     */
    private boolean disableLoyaltySettings;
    @RootContext
    protected Context mContext;
    //endregion

    //region recycler view

    @Override
    public void onBindViewHolder(final @NonNull ViewWrapper<View> viewWrapper, int position) {
        if (viewWrapper.getView() instanceof SettingsSection) {
            ((SettingsSection) viewWrapper.getView()).bind(mCallback);
        }
        if (viewWrapper.getView() instanceof SettingsLoyaltySection) {
            viewWrapper.getView().setClickable(!disableLoyaltySettings);
        }
    }

    @NonNull
    @Override
    public ViewWrapper<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 0: account header, 1: loyalty, 3: leave loyalty, anything else: permissions
        switch (viewType) {
            case 0:
                AccountHeaderViewLegacy headerView = AccountHeaderViewLegacy_.build(mContext);
                headerView.modifyHeader(false);
                return new ViewWrapper<>(headerView);
            case 1:
                return new ViewWrapper(SettingsLoyaltySection_.build(mContext));
            case 3:
                SettingsLeaveLoyaltySection settingsLeaveLoyaltySection = SettingsLeaveLoyaltySection_.build(mContext);
                // Each leave-loyalty row that is created gets its own listener. Both callbacks
                // flip the flag and call notifyDataSetChanged, which rebinds all rows so the
                // loyalty section's clickability follows the deletion state.
                settingsLeaveLoyaltySection.setLeaveLoyaltyStateListener(new LeaveLoyaltyStateListener() {
                    @Override
                    public void accountDeletionInitiated() {
                        disableLoyaltySettings = true;
                        notifyDataSetChanged();
                    }

                    @Override
                    public void accountDeletionFinished() {
                        disableLoyaltySettings = false;
                        notifyDataSetChanged();
                    }
                });
                return new ViewWrapper(settingsLeaveLoyaltySection);
            default:
                return new ViewWrapper(SettingsPermissionSection_.build(mContext));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Duplicates are allowed, and rows with equal values share a view type and may reuse each
        // other's holders.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //endregion

    //region view methods

    public void setCallback(BaseWorker.ResultCallback<Void> callback) {
        mCallback = callback;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Integer> data) {
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        // data must not be null, since addAll throws after the old rows are already cleared. An
        // empty list leaves zero rows.
        this.mData.clear();
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    //endregion

}
