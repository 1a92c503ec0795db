/*
 * Fragment subclass of WonCouponDialog that fills the dialog's fields from its argument Bundle and
 * sets its helper objects before the parent's onCreate runs. Callers build it through builder(),
 * whose setters write values under the *_ARG keys. build() attaches that Bundle to a new instance,
 * and onCreate reads it back through injectFragmentArguments_. The inflated view is kept in
 * contentView_ so internalFindViewById can search it. onViewCreated then notifies listeners
 * gathered on onViewChangedNotifier_.
 */
package com.zalrelio.crmgames.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.model.coupon.Coupon;
import com.zalrelio.ui.navigation.ViewManager_;
import com.zalrelio.uicore.servicelocator.UICoreFacade_;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WonCouponDialog_ extends WonCouponDialog implements HasViews, BeanHolder {

    /**
     * Keys written by the builder; injectFragmentArguments_ reads the same names as string
     * literals, so a renamed key must change in both places or its value is skipped on read.
     */
    public final static String BUNDLE_ARG_SERIALIZABLE_ARG = "bundleArgSerializable";
    public final static String BUTTON_TEXT_ARG = "buttonText";
    public final static String CANCEL_BTN_TEXT_ARG = "cancelBtnText";
    public final static String COUPON_ARG = "coupon";
    public final static String EDIT_HINT_TEXT_FIELD_TEXT_ARG = "editHintTextFieldText";
    public final static String ENTERED_TEXT_ARG = "enteredText";
    public final static String HAS_CANCEL_BTN_ARG = "hasCancelBtn";
    public final static String HAS_DISMISS_LISTENER_ARG = "hasDismissListener";
    public final static String HAS_EDIT_TEXT_FIELD_ARG = "hasEditTextField";
    public final static String HAS_RATING_STAR_ARG = "hasRatingStar";
    public final static String HAS_SECONDARY_BTN_ARG = "hasSecondaryBtn";
    public final static String ICON_ID_ARG = "iconId";
    public final static String IS_CANCELABLE_BY_USER_ARG = "isCancelableByUser";
    public final static String IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG = "isCancelableOnTouchOutside";
    public final static String IS_LOADING_ARG = "isLoading";
    public final static String MESSAGE_ARG = "message";
    public final static String REQUEST_KEY_ARG = "requestKey";
    public final static String SECONDARY_BTN_TEXT_ARG = "secondaryBtnText";
    public final static String TITLE_ARG = "title";

    /**
     * Root view from the parent's onCreateView; null before that call and again after
     * onDestroyView.
     */
    private View contentView_;

    /**
     * Gathers view-change listeners for this fragment; it is the current notifier only while
     * onCreate runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store keyed by class behind putBean and getBean; it holds one bean per class.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while init_ and the parent's onCreate run,
        // keeping the previous one to restore afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so arguments and helpers are already in their fields when the
        // parent's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so components created later don't register on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        viewManager = ViewManager_.getInstance_(getActivity());
        uiCoreFacade = UICoreFacade_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without an arguments Bundle every field keeps its earlier value.
        if (args != null) {
            // Only keys that are present overwrite a field, and a key stored with a null value
            // still sets the field to null. Example: builder().title("Hi").isLoading(true).build()
            // changes only title to "Hi" and isLoading to TRUE here.
            if (args.containsKey("iconId")) {
                // Integer and Boolean values are written with putSerializable, so they come back
                // through getSerializable and a cast; another type under the key throws
                // ClassCastException.
                iconId = ((Integer) args.getSerializable("iconId"));
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
            if (args.containsKey("message")) {
                message = args.getString("message");
            }
            if (args.containsKey("buttonText")) {
                buttonText = args.getString("buttonText");
            }
            if (args.containsKey("isLoading")) {
                isLoading = ((Boolean) args.getSerializable("isLoading"));
            }
            if (args.containsKey("hasDismissListener")) {
                hasDismissListener = ((Boolean) args.getSerializable("hasDismissListener"));
            }
            if (args.containsKey("hasCancelBtn")) {
                hasCancelBtn = ((Boolean) args.getSerializable("hasCancelBtn"));
            }
            if (args.containsKey("cancelBtnText")) {
                cancelBtnText = args.getString("cancelBtnText");
            }
            if (args.containsKey("requestKey")) {
                requestKey = args.getString("requestKey");
            }
            if (args.containsKey("isCancelableOnTouchOutside")) {
                isCancelableOnTouchOutside = ((Boolean) args.getSerializable("isCancelableOnTouchOutside"));
            }
            if (args.containsKey("isCancelableByUser")) {
                isCancelableByUser = ((Boolean) args.getSerializable("isCancelableByUser"));
            }
            if (args.containsKey("bundleArgSerializable")) {
                bundleArgSerializable = ((Pair) args.getSerializable("bundleArgSerializable"));
            }
            if (args.containsKey("hasSecondaryBtn")) {
                hasSecondaryBtn = ((Boolean) args.getSerializable("hasSecondaryBtn"));
            }
            if (args.containsKey("secondaryBtnText")) {
                secondaryBtnText = args.getString("secondaryBtnText");
            }
            if (args.containsKey("hasEditTextField")) {
                hasEditTextField = ((Boolean) args.getSerializable("hasEditTextField"));
            }
            if (args.containsKey("editHintTextFieldText")) {
                editHintTextFieldText = args.getString("editHintTextFieldText");
            }
            if (args.containsKey("enteredText")) {
                enteredText = args.getString("enteredText");
            }
            if (args.containsKey("hasRatingStar")) {
                hasRatingStar = ((Boolean) args.getSerializable("hasRatingStar"));
            }
            if (args.containsKey("coupon")) {
                // The coupon goes through setCoupon rather than a direct field write, so setCoupon
                // runs during onCreate.
                setCoupon(((Coupon) args.getParcelable("coupon")));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes later lookups return null and frees the old view hierarchy
        // from this fragment.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after the parent's onViewCreated, so listeners gathered during onCreate run once
        // the parent has handled the view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static WonCouponDialog_.FragmentBuilder_ builder() {
        return new WonCouponDialog_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view to search, so null is
        // returned.
        if (contentView_ == null) {
            return null;
        }
        // Unchecked cast: the caller's type T is not verified here, so a wrong type fails where
        // the result is used.
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        // A second bean for the same class replaces the first.
        beans_.put(beanClass, bean);
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    /**
     * Setters write into the inherited args Bundle and return this for chaining; a repeated setter
     * keeps only its last value, and keys never set are absent, so the fragment keeps its defaults
     * for them.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<WonCouponDialog_.FragmentBuilder_, WonCouponDialog> {

        @Override
        public WonCouponDialog build() {
            // Each build() makes a new fragment with the builder's current argument Bundle.
            WonCouponDialog_ fragment_ = new WonCouponDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public WonCouponDialog_.FragmentBuilder_ bundleArgSerializable(Pair bundleArgSerializable) {
            args.putSerializable(BUNDLE_ARG_SERIALIZABLE_ARG, bundleArgSerializable);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ buttonText(String buttonText) {
            args.putString(BUTTON_TEXT_ARG, buttonText);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ cancelBtnText(String cancelBtnText) {
            args.putString(CANCEL_BTN_TEXT_ARG, cancelBtnText);
            return this;
        }


        /**
         * Stored as a Parcelable to match the getParcelable read in injectFragmentArguments_.
         */
        public WonCouponDialog_.FragmentBuilder_ coupon(Coupon coupon) {
            args.putParcelable(COUPON_ARG, coupon);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ editHintTextFieldText(String editHintTextFieldText) {
            args.putString(EDIT_HINT_TEXT_FIELD_TEXT_ARG, editHintTextFieldText);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ enteredText(String enteredText) {
            args.putString(ENTERED_TEXT_ARG, enteredText);
            return this;
        }


        /**
         * Boolean and Integer setters take boxed values, so passing null stores a null that
         * overwrites the field when it is read.
         */
        public WonCouponDialog_.FragmentBuilder_ hasCancelBtn(Boolean hasCancelBtn) {
            args.putSerializable(HAS_CANCEL_BTN_ARG, hasCancelBtn);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ hasDismissListener(Boolean hasDismissListener) {
            args.putSerializable(HAS_DISMISS_LISTENER_ARG, hasDismissListener);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ hasEditTextField(Boolean hasEditTextField) {
            args.putSerializable(HAS_EDIT_TEXT_FIELD_ARG, hasEditTextField);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ hasRatingStar(Boolean hasRatingStar) {
            args.putSerializable(HAS_RATING_STAR_ARG, hasRatingStar);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ hasSecondaryBtn(Boolean hasSecondaryBtn) {
            args.putSerializable(HAS_SECONDARY_BTN_ARG, hasSecondaryBtn);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ iconId(Integer iconId) {
            args.putSerializable(ICON_ID_ARG, iconId);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ isCancelableByUser(Boolean isCancelableByUser) {
            args.putSerializable(IS_CANCELABLE_BY_USER_ARG, isCancelableByUser);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ isCancelableOnTouchOutside(Boolean isCancelableOnTouchOutside) {
            args.putSerializable(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG, isCancelableOnTouchOutside);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ isLoading(Boolean isLoading) {
            args.putSerializable(IS_LOADING_ARG, isLoading);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ requestKey(String requestKey) {
            args.putString(REQUEST_KEY_ARG, requestKey);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ secondaryBtnText(String secondaryBtnText) {
            args.putString(SECONDARY_BTN_TEXT_ARG, secondaryBtnText);
            return this;
        }


        public WonCouponDialog_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

    }

}
