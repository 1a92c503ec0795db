/*
 * Connects a subclass of the legal disclaimer dialog to its creation arguments and its view
 * lookup. A caller chains setters on the nested builder. Each setter writes one value into the
 * builder's argument Bundle under a key constant declared here, and build() attaches that Bundle
 * to a new instance. When onCreate runs, init_ copies every present key back into the inherited
 * fields and fetches the ViewManager before the superclass's onCreate runs. The inflated root view
 * is kept between onCreateView and onDestroyView so internalFindViewById can search it, and
 * onViewCreated fires the view-changed notifier once that view exists.
 */
package com.zalrelio.crm.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.navigation.ViewManager_;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LegalDisclaimerDialog_ extends com.zalrelio.crm.ui.common.LegalDisclaimerDialog implements BeanHolder, HasViews {

    /**
     * Argument keys are shared by the builder setters, which write them, and by
     * injectFragmentArguments_, which reads them. If a key is changed on one side only, the field
     * silently keeps its default.
     */
    public final static String HAS_DISMISS_LISTENER_ARG = "hasDismissListener";

    public final static String ICON_ID_ARG = "iconId";

    public final static String TITLE_ARG = "title";

    public final static String MESSAGE_ARG = "message";

    public final static String BUTTON_TEXT_ARG = "buttonText";

    public final static String IS_LOADING_ARG = "isLoading";

    public final static String HAS_CANCEL_BTN_ARG = "hasCancelBtn";

    public final static String CANCEL_BTN_TEXT_ARG = "cancelBtnText";

    public final static String REQUEST_KEY_ARG = "requestKey";

    public final static String IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG = "isCancelableOnTouchOutside";

    public final static String IS_CANCELABLE_BY_USER_ARG = "isCancelableByUser";

    public final static String BUNDLE_ARG_SERIALIZABLE_ARG = "bundleArgSerializable";

    public final static String SECONDARY_BTN_TEXT_ARG = "secondaryBtnText";

    public final static String HAS_SECONDARY_BTN_ARG = "hasSecondaryBtn";

    public final static String EDIT_HINT_TEXT_FIELD_TEXT_ARG = "editHintTextFieldText";

    public final static String HAS_EDIT_TEXT_FIELD_ARG = "hasEditTextField";

    public final static String ENTERED_TEXT_ARG = "enteredText";

    public final static String HAS_RATING_STAR_ARG = "hasRatingStar";

    public final static String IS_GERMANY_ARG = "isGermany";

    /**
     * Per-instance notifier. onCreate installs it as the library's current static notifier while
     * init_ runs, and onViewCreated fires it after the view is inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Root view returned by the superclass. It is null before onCreateView and after
     * onDestroyView, which is why internalFindViewById returns null outside that window.
     */
    private View contentView_;

    /**
     * Entry point for creating the dialog, for example builder().title(t).isLoading(true).build().
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Called from onCreate before super.onCreate, so the argument fields and viewManager are
     * already set when the superclass's onCreate runs. savedInstanceState is not consulted; values
     * come only from the arguments, which the framework keeps across fragment recreation.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // getActivity() is passed as the context, so this must run while the fragment is attached,
        // which holds during onCreate.
        viewManager = ViewManager_
            .getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the superclass's inflated view so later lookups have a root to search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners fire only after the superclass has handled the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the library's static current notifier and returns the old one. Any
        // OnViewChangedListener registered through that static slot during init_ therefore lands
        // on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that registrations made after this onCreate do not
        // attach to this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference so the destroyed hierarchy is not held, and lookups return null
        // until a new view is created.
        contentView_ = null;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    private void injectFragmentArguments_() {
        // If there are no arguments, for instance when the fragment was created without the
        // builder, every field keeps its declared default.
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is copied only when present, so an omitted builder call keeps the
            // superclass default. A key put with a null value still counts as present and sets the
            // field to null. Example: builder().title("Terms").isLoading(true) gives title "Terms"
            // and isLoading true, and message and the other fields are left untouched.
            if (args_.containsKey(ICON_ID_ARG)) {
                // Integer and Boolean values are stored with putSerializable, so they are read
                // back with getSerializable and cast; strings use getString.
                iconId = ((Integer) args_.getSerializable(ICON_ID_ARG));
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(MESSAGE_ARG)) {
                message = args_.getString(MESSAGE_ARG);
            }
            if (args_.containsKey(BUTTON_TEXT_ARG)) {
                buttonText = args_.getString(BUTTON_TEXT_ARG);
            }
            if (args_.containsKey(IS_LOADING_ARG)) {
                isLoading = ((Boolean) args_.getSerializable(IS_LOADING_ARG));
            }
            if (args_.containsKey(HAS_DISMISS_LISTENER_ARG)) {
                hasDismissListener = ((Boolean) args_.getSerializable(HAS_DISMISS_LISTENER_ARG));
            }
            if (args_.containsKey(HAS_CANCEL_BTN_ARG)) {
                hasCancelBtn = ((Boolean) args_.getSerializable(HAS_CANCEL_BTN_ARG));
            }
            if (args_.containsKey(CANCEL_BTN_TEXT_ARG)) {
                cancelBtnText = args_.getString(CANCEL_BTN_TEXT_ARG);
            }
            if (args_.containsKey(REQUEST_KEY_ARG)) {
                requestKey = args_.getString(REQUEST_KEY_ARG);
            }
            if (args_.containsKey(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG)) {
                isCancelableOnTouchOutside = ((Boolean) args_.getSerializable(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG));
            }
            if (args_.containsKey(IS_CANCELABLE_BY_USER_ARG)) {
                isCancelableByUser = ((Boolean) args_.getSerializable(IS_CANCELABLE_BY_USER_ARG));
            }
            if (args_.containsKey(BUNDLE_ARG_SERIALIZABLE_ARG)) {
                // Unchecked cast: the builder accepts Pair<String, ? extends Serializable>, and
                // the value is read back here as Pair<String, Serializable>.
                bundleArgSerializable = ((Pair<String,Serializable> ) args_.getSerializable(BUNDLE_ARG_SERIALIZABLE_ARG));
            }
            if (args_.containsKey(HAS_SECONDARY_BTN_ARG)) {
                hasSecondaryBtn = ((Boolean) args_.getSerializable(HAS_SECONDARY_BTN_ARG));
            }
            if (args_.containsKey(SECONDARY_BTN_TEXT_ARG)) {
                secondaryBtnText = args_.getString(SECONDARY_BTN_TEXT_ARG);
            }
            if (args_.containsKey(HAS_EDIT_TEXT_FIELD_ARG)) {
                hasEditTextField = ((Boolean) args_.getSerializable(HAS_EDIT_TEXT_FIELD_ARG));
            }
            if (args_.containsKey(EDIT_HINT_TEXT_FIELD_TEXT_ARG)) {
                editHintTextFieldText = args_.getString(EDIT_HINT_TEXT_FIELD_TEXT_ARG);
            }
            if (args_.containsKey(ENTERED_TEXT_ARG)) {
                enteredText = args_.getString(ENTERED_TEXT_ARG);
            }
            if (args_.containsKey(HAS_RATING_STAR_ARG)) {
                hasRatingStar = ((Boolean) args_.getSerializable(HAS_RATING_STAR_ARG));
            }
            if (args_.containsKey(IS_GERMANY_ARG)) {
                isGermany = ((Boolean) args_.getSerializable(IS_GERMANY_ARG));
            }
        }
    }

    @Override
    public <T> void putBean(Class<T> beanClasz, T bean) {
        beans_.put(beanClasz, bean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClasz) {
        return ((T) beans_.get(beanClasz));
    }

    /**
     * Declared after the accessors but initialised with the instance, so the map exists before any
     * putBean call.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    /**
     * Accumulates values in the inherited args Bundle. Each setter returns the builder so calls
     * chain, and calling the same setter again overwrites the earlier value.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, LegalDisclaimerDialog>
    {


        @Override
        public LegalDisclaimerDialog build() {
            // Instantiates this subclass rather than the base dialog, so the lifecycle overrides
            // above run and the arguments are copied into fields.
            LegalDisclaimerDialog_ fragment_ = new LegalDisclaimerDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ iconId(Integer iconId) {
            args.putSerializable(ICON_ID_ARG, iconId);
            return this;
        }

        public FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }

        public FragmentBuilder_ buttonText(String buttonText) {
            args.putString(BUTTON_TEXT_ARG, buttonText);
            return this;
        }

        public FragmentBuilder_ isLoading(Boolean isLoading) {
            args.putSerializable(IS_LOADING_ARG, isLoading);
            return this;
        }

        public FragmentBuilder_ hasDismissListener(Boolean hasDismissListener) {
            args.putSerializable(HAS_DISMISS_LISTENER_ARG, hasDismissListener);
            return this;
        }

        public FragmentBuilder_ hasCancelBtn(Boolean hasCancelBtn) {
            args.putSerializable(HAS_CANCEL_BTN_ARG, hasCancelBtn);
            return this;
        }

        public FragmentBuilder_ cancelBtnText(String cancelBtnText) {
            args.putString(CANCEL_BTN_TEXT_ARG, cancelBtnText);
            return this;
        }

        public FragmentBuilder_ requestKey(String requestKey) {
            args.putString(REQUEST_KEY_ARG, requestKey);
            return this;
        }

        public FragmentBuilder_ isCancelableOnTouchOutside(Boolean isCancelableOnTouchOutside) {
            args.putSerializable(IS_CANCELABLE_ON_TOUCH_OUTSIDE_ARG, isCancelableOnTouchOutside);
            return this;
        }

        public FragmentBuilder_ isCancelableByUser(Boolean isCancelableByUser) {
            args.putSerializable(IS_CANCELABLE_BY_USER_ARG, isCancelableByUser);
            return this;
        }

        /**
         * Stored with putSerializable, so the second component of the Pair must itself be
         * serializable when the Bundle is saved.
         */
        public FragmentBuilder_ bundleArgSerializable(Pair<String,? extends Serializable> bundleArgSerializable) {
            args.putSerializable(BUNDLE_ARG_SERIALIZABLE_ARG, bundleArgSerializable);
            return this;
        }

        public FragmentBuilder_ secondaryBtnText(String secondaryBtnText) {
            args.putString(SECONDARY_BTN_TEXT_ARG, secondaryBtnText);
            return this;
        }

        public FragmentBuilder_ hasSecondaryBtn(Boolean hasSecondaryBtn) {
            args.putSerializable(HAS_SECONDARY_BTN_ARG, hasSecondaryBtn);
            return this;
        }

        public FragmentBuilder_ editHintTextFieldText(String editHintTextFieldText) {
            args.putString(EDIT_HINT_TEXT_FIELD_TEXT_ARG, editHintTextFieldText);
            return this;
        }

        public FragmentBuilder_ hasEditTextField(Boolean hasEditTextField) {
            args.putSerializable(HAS_EDIT_TEXT_FIELD_ARG, hasEditTextField);
            return this;
        }

        public FragmentBuilder_ enteredText(String enteredText) {
            args.putString(ENTERED_TEXT_ARG, enteredText);
            return this;
        }

        public FragmentBuilder_ hasRatingStar(Boolean hasRatingStar) {
            args.putSerializable(HAS_RATING_STAR_ARG, hasRatingStar);
            return this;
        }

        public FragmentBuilder_ isGermany(Boolean isGermany) {
            args.putSerializable(IS_GERMANY_ARG, isGermany);
            return this;
        }

    }

}
