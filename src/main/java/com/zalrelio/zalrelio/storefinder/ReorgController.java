/*
 * Decides which store-reorganisation notice to show for a store and builds it as a Material alert
 * dialog. showReorgDialogWhenNeeded is the entry point: it checks persisted settings and
 * ReorgHelper's pre-, post- and current-reorg tests in that order, and it shows at most one dialog
 * per call. The pre- and post-reorg notices can be switched off through SettingsPersister. The
 * current-reorg notice offers a change-store button that either opens the store finder or, on the
 * store screen, just closes.
 */
package com.zalrelio.zalrelio.storefinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.store.ReorgHelper;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.fragments.OfferFragment;
import com.zalrelio.zalrelio.storefinder.main.activities.StoreFinderActivity;
import com.zalrelio.zalrelio.storefinder.main.fragment.StoreFragment;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.logging.RemoteLogger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ReorgController
{
    @Bean
    protected SettingsPersister     mSettingsPersister;
    @Bean
    protected ViewManager           mViewManager;
    @Bean
    protected RemoteLogger          mLogger;

    @Bean
    protected ReorgHelper mReorgHelper;

    /**
     * Starting an activity for a result needs an Activity, so any other Context only logs an
     * IllegalStateException through the remote logger and nothing opens. usePushToPersist is
     * passed to StoreFinderActivity.getIntent unchanged, including null.
     */
    private void openStoreFinder(Context context, Boolean usePushToPersist) {
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            Intent intent = StoreFinderActivity.getIntent(activity, null, false, usePushToPersist);
            ActivityCompat.startActivityForResult(activity,intent, 1337, null);
        } else {
            mLogger.logException(new IllegalStateException("Cannot start activity from ReorgController"));
        }
    }

    private void showPostReorgDialog(Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.dear_customer);
        builder.setMessage(R.string.post_reorg_dialog_message);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        // getButton can return null when the dialog has no button view yet, so the red text colour
        // is applied only if a button is returned.
        TextView okBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (okBtn !=null) {
            okBtn.setTextColor(context.getColor(R.color.kis_red));
        }
        dialog.show();
    }

    private void showPreReorgDialog(final StoreEntity store, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        View checkBoxView = LayoutInflater.from(context).inflate(R.layout.checkbox,null);
        CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.dont_show_again);
        builder.setView(checkBoxView);
        builder.setTitle(R.string.dear_customer);

        // With no end date only the start date is passed; with an end date both dates go to the
        // from-to format string.
        if (store.getStoreReorg().getTo() == null) {
            builder.setMessage(String.format(context.getResources().getString(R.string.pre_reorg_dialog_message_from), DateUtil.parseDateStringToGermanDateString( store.getStoreReorg().getFrom())));
        } else {
            builder.setMessage(String.format(context.getResources().getString(R.string.pre_reorg_dialog_message_from_to), DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getFrom()), DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getTo())));
        }

        // The setting is written only when OK is pressed with the box ticked. Pressing OK
        // unticked, or closing the dialog any other way, leaves showPreReorgaDialog as it was, so
        // the notice can appear again.
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            if (checkBox.isChecked())
            {
                mSettingsPersister.setShowPreReorgaDialog(false);
            }
            dialogInterface.dismiss();
        });

        AlertDialog dialog = builder.create();
        TextView button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setTextColor(context.getColor(R.color.kis_red));
        }
        dialog.show();
    }

    /**
     * Shows the ongoing-reorg notice; its message uses the same from or from-to choice as the
     * pre-reorg dialog, but with the reorg_dialog strings.
     */
    private void showReorgDialog(@NonNull final StoreEntity store, Context context) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.dear_customer);

        if (store.getStoreReorg().getTo() == null) {
            builder.setMessage(String.format(context.getResources().getString(R.string.reorg_dialog_message_from), DateUtil.parseDateStringToGermanDateString( store.getStoreReorg().getFrom())));
        } else {
            builder.setMessage(String.format(context.getResources().getString(R.string.reorg_dialog_message_from_to), DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getFrom()), DateUtil.parseDateStringToGermanDateString(store.getStoreReorg().getTo())));
        }

        // Routing depends on the active fragment. From an OfferFragment the store finder opens
        // with usePushToPersist null, on the StoreFragment the dialog is only cancelled, and from
        // any other screen the store finder opens with true.
        builder.setPositiveButton(R.string.change_store, (dialogInterface, i) -> {
            if (mViewManager.getActiveKlFragment() instanceof OfferFragment) {
                openStoreFinder(context, null);
            } else if(mViewManager.getActiveKlFragment() instanceof StoreFragment) {
                dialogInterface.cancel();
            } else {
                openStoreFinder(context,true);
            };
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        TextView button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            button.setTextColor(context.getColor(R.color.kis_red));
        }

        dialog.show();
    }

    /**
     * Pre-reorg wins over post-reorg, which wins over current reorg, and each branch that shows a
     * dialog returns. A null store or null reorg data shows nothing. Each Boolean setting is
     * null-checked before it is unboxed in the && chain, so a missing value means do not show
     * instead of throwing. For example, a store in its pre-reorg phase with the setting true gets
     * only the pre-reorg dialog, even if isReorg is also true.
     */
    public void showReorgDialogWhenNeeded(StoreEntity store, Activity context) {
        if ( store != null && store.getStoreReorg() != null) {
            Boolean showPreReorgDialog = mSettingsPersister.showPreReorgaDialog();
            if (showPreReorgDialog != null && mReorgHelper.isPreReorg(store) && showPreReorgDialog) {
                showPreReorgDialog(store, context);
                return;
            };

            Boolean showPostReorgnDialog = mSettingsPersister.showPostReorgDialog();
            if (showPostReorgnDialog != null && mReorgHelper.isPostReorg(store) && showPostReorgnDialog) {
                showPostReorgDialog(context);
                // the post-reorg dialog is shown only once
                mSettingsPersister.setShowPostReorgDialog(false);
                return;
            }

            // No setting governs this branch, so the ongoing-reorg dialog is shown on every call
            // while isReorg is true and neither earlier branch has fired.
            if (mReorgHelper.isReorg(store)) {
                showReorgDialog(store, context);
            };
        }
    }

}
