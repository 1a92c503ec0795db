/*
 * Screen for merging a card: it collects the verification code that was sent to the customer's
 * phone. It tells the user which number received the code, lets them ask for the SMS again, and
 * lets them phone the service center. When the keyboard Done action fires, the typed code is sent
 * together with cardNumber and phoneNumber. A success finishes the activity, and error codes from
 * the server become messages on the input field. phoneNumber and cardNumber must be filled from
 * the fragment arguments before init runs, because init reads phoneNumber at once. The keyboard is
 * forced open in onResume and released in onStop.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyMoveCardFetcher;
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyVerifyCardFetcher;
import com.zalrelio.crm.infrastructure.rest.ErrorBodyParser;
import com.zalrelio.uicore.baseview.KlFragment;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.util.SystemUtil;
import com.zalrelio.util.StringUtils;

import zalrelio.com.business.BaseWorker;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

import http.HttpResponseException;

@EFragment(R.layout.fragment_card_merge_verify_phone)
public class CardMergeVerifyPhoneFragment extends Fragment implements KlFragment, ToolbarModification.TText {

    /**
     * Holds the fully qualified class name and is exposed through getLogTag for every Log call in
     * this fragment.
     */
    private static final String TAG = CardMergeVerifyPhoneFragment.class.getName();

    @FragmentArg
    protected String phoneNumber;
    @FragmentArg
    protected String cardNumber;

    @Bean
    protected LoyaltyMoveCardFetcher mLoyaltyMoveCardFetcher;

    @Bean
    protected LoyaltyVerifyCardFetcher mLoyaltyVerifyCardFetcher;

    @Bean
    protected KLLoadingAnimation mKLLoadingAnimation;

    @Bean
    protected KSnackbarManager mKSnackbarManager;

    @ViewById(R.id.connected_with_txt)
    protected TextView mConnectedWithTxt;

    @ViewById(R.id.btn_resend_code)
    protected MaterialButton mResendBtn;

    @ViewById(R.id.btn_call_service_center)
    protected MaterialButton mCallServiceBtn;

    @ViewById(R.id.verification_edit)
    protected VerificationEditText mVerificationEditText;

    @SystemService
    protected InputMethodManager mInputMethodManager;

    @AfterViews
    protected void init() {
        // The phone number goes through StringUtils.anonymize with 4 before it is formatted into
        // the text, so the full number is not written out on screen.
        mConnectedWithTxt.setText(getResources().getString(R.string.card_connected_with_enter_verification,
                StringUtils.anonymize(phoneNumber, 4)));
        // Every click starts a new request with phoneNumber. The loading animation is shown in
        // onStartFetch and dismissed on both success and error, so it never stays on screen after
        // a result.
        mResendBtn.setOnClickListener(c -> mLoyaltyVerifyCardFetcher.doWork(new BaseWorker.ResultCallback() {
            @Override
            public void onError(Exception e) {
                mKLLoadingAnimation.dismiss();
                mKSnackbarManager.showInfoSnackbar(R.string.sms_send_failed);
                Log.e(getLogTag(), "failed to move card", e);
            }

            @Override
            public void onResult(Object result) {
                mKLLoadingAnimation.dismiss();
                mKSnackbarManager.showInfoSnackbar(R.string.sms_send_successfuly);
            }

            @Override
            public void onStartFetch() {
                mKLLoadingAnimation.show();
            }
        }, phoneNumber));
        mCallServiceBtn.setOnClickListener(c -> {
            // getActivity() is called at click time, so this relies on the fragment still being
            // attached when the button is pressed.
            getActivity().startActivity(SystemUtil.newPhoneIntent(getString(R.string.contact_phone_number)));
        });

        // The error is cleared for every editor action, not only Done. Returning true consumes
        // Done, and false passes other actions on to default handling.
        mVerificationEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Reset the error
            mVerificationEditText.setError(null);
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mLoyaltyMoveCardFetcher.doWork(new BaseWorker.ResultCallback() {
                    @Override
                    public void onError(Exception e) {
                        mKLLoadingAnimation.dismiss();
                        Log.e(getLogTag(), "failed to move card", e);
                        // Server error codes 17, 22 and 37 each map to a message on the input
                        // field; any other code gets the generic snackbar.
                        if (e instanceof HttpResponseException) {
                            // For example, error code 22 in the error body shows the invalid-code
                            // message under the field, while a code such as 5 falls through to the
                            // generic snackbar.
                            switch (new ErrorBodyParser(((HttpResponseException) e).getErrorBody()).getErrorCode()) {
                                case 17:
                                    mVerificationEditText.setError(getResources().getString(R.string.merge_card_error_text));
                                    break;
                                case 22:
                                    mVerificationEditText.setError(getResources().getString(R.string.merge_card_error_invalid_code));
                                    break;
                                case 37:
                                    mVerificationEditText.setError(getResources().getString(R.string.merge_card_error_mismatch_tenant));
                                    break;
                                default:
                                    mKSnackbarManager.showGenericErrorSnackbar();
                                    break;
                            }
                        } else {
                            // Without an HTTP error body, an empty field shows the card error
                            // message; non-empty text, or a null getText(), shows the generic
                            // snackbar.
                            if (mVerificationEditText.getText() != null && mVerificationEditText.getText().toString().isEmpty()) {
                                mVerificationEditText.setError(getResources().getString(R.string.merge_card_error_text));
                            } else {
                                mKSnackbarManager.showGenericErrorSnackbar();
                            }
                        }
                    }

                    @Override
                    public void onResult(Object result) {
                        mKLLoadingAnimation.dismiss();
                        mKSnackbarManager.showInfoSnackbar(R.string.card_has_been_added);
                        // Success closes the whole hosting activity, not just this fragment.
                        getActivity().finish();
                    }

                    @Override
                    public void onStartFetch() {
                        mKLLoadingAnimation.show();
                    }
                }, cardNumber, phoneNumber, mVerificationEditText.getText().toString());
                return true;
            } else {
                return false;
            }
        });
    }


    @Override
    public String getFragmentTag() {
        // Returns the same value as TAG.
        return CardMergeVerifyPhoneFragment.class.getName();
    }

    @Override
    public void loadData() {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public String getToolbarText() {
        // Resolved from resources on each call, so it follows the current locale.
        return getText(R.string.add_card).toString();
    }

    @Override
    public int getToolbarTextColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.kis_secondary_dark_grey;
    }

    @Override
    public void onResume() {
        super.onResume();
        // force the keyboard open and focus the verification field
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mVerificationEditText.requestFocus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resets the window to leave keyboard state unchanged, so the always-visible mode set in
        // onResume does not stay in force on the hosting activity after this fragment stops.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //region get methods
    static String getLogTag() {
        return TAG;
    }
    //endregion

}
