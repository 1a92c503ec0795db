/*
 * Feedback dialog that asks the user to rate the app, with a later button, a go-to-store button
 * and a do-not-show-again checkbox. onCreate sets a frameless custom style, onCreateView sizes,
 * centers and colors the window before inflation, and init wires the buttons once the views are
 * bound. showDialog shows the dialog and swallows IllegalStateException.
 */
package com.zalrelio.zalrelio.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.dialog.KLDialog;
import com.zalrelio.uicore.util.AppStoreNavigator;

import zalrelio.com.business.data.preferences.SettingsManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.play_store_feedback_dialog)
public class PlayStoreFeedbackDialog extends KLDialog {

    private static final String TAG = PlayStoreFeedbackDialog.class.getSimpleName();

    @ViewById(R.id.btn_to_playstore)
    protected MaterialButton mBtnToPlaystore;

    @ViewById(R.id.btn_later)
    protected MaterialButton mBtnLater;

    @ViewById(R.id.do_not_show_again_checkbox)
    protected CheckBox mDontShowAgainCheckbox;

    @Bean
    protected SettingsManager mSettingsManager;

    /**
     * Runs after view injection, so the button and checkbox fields are set by then.
     */
    @AfterViews
    protected void init() {
        mBtnLater.setOnClickListener(view -> {
            // The opt-out is saved only when leaving with the later button; closing any other way
            // keeps the dialog eligible.
            if (mDontShowAgainCheckbox.isChecked()) {
                mSettingsManager.setShowPlayStoreFeedbackDialog(false);
            }
            dismiss();
        });
        // This button neither dismisses the dialog nor touches the opt-out setting.
        mBtnToPlaystore.setOnClickListener(view -> {
            Context context = getContext();
            // A detached fragment has no context, and the click is then ignored.
            if (context != null) {
                AppStoreNavigator.Companion.navigateToAppStore(context);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window wraps its content, is centered on a white background and is cancelled by a
        // tap outside.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getDialog().setCanceledOnTouchOutside(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * An IllegalStateException from safeShow is only logged at debug level, so the caller gets no
     * sign that showing failed.
     */
    public void showDialog(@NonNull final FragmentManager transaction, @Nullable final String tag) {
        try {
            safeShow(this, transaction, tag);
        } catch (IllegalStateException e) {
            Log.d(TAG, "Couldn't show Play Store feedback dialog", e);
        }
    }
}
