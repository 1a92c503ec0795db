/*
 * Screen-level navigation that the pay token flow relies on: loading payment methods, picking one,
 * opening the enrollment web view, and showing confirmation, expiry, pre-authorisation, profile
 * error and SEPA verification dialogs. The two suspending methods return their results through a
 * Continuation. The rest report outcomes through callbacks: Function0 for plain confirm or cancel
 * choices, and Function1 where a value is passed back.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import eu.solratec.schwarz.payments.domain.model.CardModel;
import eu.solratec.schwarz.payments.domain.model.PaymentMethods;
import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethod.ExpiredPaymentMethodUiModel;
import eu.solratec.schwarz.payments.presentation.customviews.expiredpaymentmethodonebutton.ExpiredPaymentMethodOneButtonUiModel;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.sepa.SepaVerificationMethod;
import eu.solratec.schwarz.payments.presentation.pay.preauth.LabelKeys;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PayTokenNavigator {
    /**
     * Suspends while the methods load, so it must be called from a coroutine.
     */
    Object loadPaymentMethods(Context context, Continuation continuation);

    Object showPaymentMethodSelection(FragmentManager fragmentManager, String title, CardModel cardModel, PaymentMethods paymentMethods, Continuation continuation);

    /**
     * Takes a profile id alongside the IAP token and hands the web view's outcome to a
     * one-argument callback.
     */
    void openWebView(FragmentActivity fragmentActivity, String iapToken, PaymentType paymentType, String profileId, Function1 onResult);

    void showConfirmDialog(AppCompatActivity appCompatActivity, String message, Function0 onConfirm, Function0 onCancel);

    void showExpiredPaymentMethod(FragmentManager fragmentManager, ExpiredPaymentMethodUiModel view, Function0 onConfirm, Function0 onCancel);

    /**
     * The one-button variant still takes both a confirm and a cancel callback.
     */
    void showExpiredPaymentMethodOneButton(FragmentManager fragmentManager, ExpiredPaymentMethodOneButtonUiModel view, Function0 onConfirm, Function0 onCancel);

    void showPreAuthDialog(boolean cardAlias, PaymentType profilePaymentType, String profileAlias, AppCompatActivity appCompatActivity, Function0 onConfirm, Function0 onCancel);

    /**
     * Receives a PayTokenState, either not configured or no cards available, plus separate
     * callbacks for opening enrollment and for the final result.
     */
    void showPreAuthStandard(FragmentManager fragmentManager, LabelKeys labels, String policyUrl, PaymentType paymentType, PayTokenState payTokenState, Function0 onOpenEnroll, Function0 onResult);

    void showProfileError(AppCompatActivity appCompatActivity, String message, PaymentType paymentType, Function1 onResult);

    /**
     * Takes a SepaVerificationMethod, the type SepaMfaResolver returns, with callbacks for
     * starting setup or cancelling.
     */
    void showSepaVerification(Context context, SepaVerificationMethod sepaVerificationMethod, Function0 onSetup, Function0 onCancel);
}
