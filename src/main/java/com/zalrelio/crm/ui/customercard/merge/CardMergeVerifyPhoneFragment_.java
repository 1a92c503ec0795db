/*
 * Subclass of the card merge verification fragment that supplies its fields through
 * AndroidAnnotations' runtime API. onCreate reads phoneNumber and cardNumber from the arguments
 * and resolves the fetchers, loading animation, snackbar manager and input method manager. It also
 * registers this fragment on its own view-changed notifier. Once the view is created, the notifier
 * calls onViewChanged, which looks up the four views and then runs init(). onDestroyView drops the
 * view references, and FragmentBuilder_ creates instances with the argument Bundle filled under
 * the same keys that injectFragmentArguments_ reads.
 */
package com.zalrelio.crm.ui.customercard.merge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.zalrelio.crm.R;
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyMoveCardFetcher_;
import com.zalrelio.crm.business.cardmerge.networking.LoyaltyVerifyCardFetcher_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardMergeVerifyPhoneFragment_
        extends CardMergeVerifyPhoneFragment
        implements OnViewChangedListener, HasViews, BeanHolder
{

    public static final String PHONE_NUMBER_ARG = "phoneNumber";
    public static final String CARD_NUMBER_ARG = "cardNumber";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds at most one bean per class; putBean with the same class replaces the earlier entry.
     */
    private final Map<Class<?> ,Object> beans_ = new HashMap<Class<?> ,Object>();
    private View contentView_;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ registers its listener, then restores
        // the previous one so other components register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that arguments and beans are set before any base-class
        // lifecycle code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Depends on the fragment already being attached in onCreate, since getActivity() supplies
        // the system service and every bean.
        mInputMethodManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        mLoyaltyMoveCardFetcher = LoyaltyMoveCardFetcher_.getInstance_(getActivity(), this);
        mLoyaltyVerifyCardFetcher = LoyaltyVerifyCardFetcher_.getInstance_(getActivity(), this);
        mKLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        mKSnackbarManager = KSnackbarManager_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The androidx base returns null when no layout was passed to its constructor; in that
        // case the layout is inflated here, with attachToRoot false because the container attaches
        // it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_card_merge_verify_phone, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, which binds views and runs init() once per view
        // creation, so listeners are set again after the view is recreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null until the next onCreateView.
        contentView_ = null;
        mConnectedWithTxt = null;
        mResendBtn = null;
        mCallServiceBtn = null;
        mVerificationEditText = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a wrong type parameter surfaces as a ClassCastException at the caller,
        // not here.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T>T getBean(Class<T> beanClass) {
        // Returns null when no bean was stored for that class.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T>void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments or keys leave the fields untouched, which is null on a freshly built
        // fragment.
        if (args_!= null) {
            if (args_.containsKey(PHONE_NUMBER_ARG)) {
                phoneNumber = args_.getString(PHONE_NUMBER_ARG);
            }
            if (args_.containsKey(CARD_NUMBER_ARG)) {
                cardNumber = args_.getString(CARD_NUMBER_ARG);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout gives a null field; init() then fails when it uses that
        // view.
        mConnectedWithTxt = ((TextView) hasViews.internalFindViewById(R.id.connected_with_txt));
        mResendBtn = ((MaterialButton) hasViews.internalFindViewById(R.id.btn_resend_code));
        mCallServiceBtn = ((MaterialButton) hasViews.internalFindViewById(R.id.btn_call_service_center));
        mVerificationEditText = ((VerificationEditText) hasViews.internalFindViewById(R.id.verification_edit));
        init();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, CardMergeVerifyPhoneFragment>
    {


        public FragmentBuilder_ cardNumber(String cardNumber) {
            args.putString(CARD_NUMBER_ARG, cardNumber);
            return this;
        }

        public FragmentBuilder_ phoneNumber(String phoneNumber) {
            args.putString(PHONE_NUMBER_ARG, phoneNumber);
            return this;
        }

        @Override
        public CardMergeVerifyPhoneFragment build() {
            // Creates the subclass, not the plain fragment, so the wiring in onCreate and
            // onViewChanged takes place.
            CardMergeVerifyPhoneFragment_ fragment_ = new CardMergeVerifyPhoneFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
