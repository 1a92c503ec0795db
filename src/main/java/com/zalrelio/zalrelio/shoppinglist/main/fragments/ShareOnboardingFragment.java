/*
 * Shows a full-screen dialog that explains sharing and offers the user a choice to log in or to
 * leave. Once the views are bound, afterViews styles the headline, the button and the underlined
 * abort text, wires both controls to closeWithCallback, and adds one checklist row for each string
 * in the share_onboarding array. Either choice records that the onboarding was shown before the
 * dialog closes. Only the login button starts the login flow, and it passes calledFrom as a
 * breadcrumb when one was supplied.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.uicore.util.TypefaceGenerator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.share_onboarding)
public class ShareOnboardingFragment extends DialogFragment {

    @ViewById(R.id.share_onboarding_headline)
    protected TextView mShareOnboardingHeadline;

    @ViewById(R.id.share_onboarding_checklist)
    protected LinearLayout mCheckList;

    @ViewById(R.id.tx_login)
    protected MaterialButton mLoginBtn;

    @ViewById(R.id.share_onboarding_abort)
    protected TextView mAbortTxt;

    /**
     * Optional origin, passed in as a fragment argument. It is null when the caller did not set
     * it.
     */
    @FragmentArg
    protected String calledFrom;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Bean
    protected SettingsPersister mSettingsPersister;

    @Bean
    protected LoginHelper mLoginHelper;

    @SystemService
    protected LayoutInflater mLayoutInflater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the dialog in the normal style with the app theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.KLAppTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and sizing is skipped
        // then. Setting MATCH_PARENT in both directions in onStart makes the dialog window fill
        // the screen.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    private void setupTextContent() {
        String[] shareOnboardingText = getResources().getStringArray(R.array.share_onboarding);
        for (String entry : shareOnboardingText) {
            // Inflated with a null parent, so the row's own root layout params are dropped and
            // addView gives it the LinearLayout defaults.
            ConstraintLayout shareOnboardingRow = (ConstraintLayout) mLayoutInflater.inflate(R.layout.share_onboarding_row, null);
            ((TextView) shareOnboardingRow.findViewById(R.id.text)).setText(entry);
            mCheckList.addView(shareOnboardingRow);
        }
    }

    /**
     * shouldLogin selects the path: true comes from the login button and false from the abort
     * text.
     */
    private void closeWithCallback(boolean shouldLogin) {
        // Saved first, so the flag is set whichever control was pressed and even when login is
        // skipped.
        mSettingsPersister.setShareOnboardingShown(true);
        // Login is skipped when the fragment has no Context, which happens when it is no longer
        // attached.
        if (shouldLogin && getContext() != null) {
            if (calledFrom != null) {
                mLoginHelper.startLoginFlowWithBreadcrumb(calledFrom);
            } else {
                mLoginHelper.startLoginFlow();
            }
        }
        // Dismissal happens after any login start, so the flow is launched while the fragment is
        // still attached.
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @AfterViews
    protected void afterViews() {
        // Keeps the existing paint flags and adds underline with OR, so other flags on the text
        // survive.
        mAbortTxt.setPaintFlags(mAbortTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mShareOnboardingHeadline.setTypeface(mTypefaceGenerator.getZalrelioMedium());
        // requireContext throws when the fragment is detached, but views are bound at this point,
        // so a Context is present.
        mLoginBtn.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.kis_red)));
        mLoginBtn.setOnClickListener((View view) -> {
            closeWithCallback(true);
        });
        mAbortTxt.setOnClickListener((View v) -> {
            closeWithCallback(false);
        });
        // Rows are appended to the freshly bound checklist each time the view is created.
        setupTextContent();
    }
}
