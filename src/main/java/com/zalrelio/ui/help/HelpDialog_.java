/*
 * Wires fragment arguments and view lookup into HelpDialog. builder() gathers helpData and
 * dialogTitle into a Bundle, and build() creates the fragment with it. onCreate copies the Bundle
 * back through the setters before the base class runs. The view from onCreateView is kept until
 * onDestroyView, so internalFindViewById and the view-changed listeners work only while it exists.
 */
package com.zalrelio.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.help.HelpDataList;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment subclass that injects the helpData and dialogTitle arguments into HelpDialog;
 * create it through builder().
 */
public final class HelpDialog_
    extends HelpDialog
    implements BeanHolder, HasViews
{
    /**
     * The builder writes and the injector reads under these keys, so both sides must use the same
     * constant.
     */
    public final static String HELP_DATA_ARG = "helpData";
    public final static String DIALOG_TITLE_ARG = "dialogTitle";
    /**
     * Collects listeners that want to know when the views exist; notifyViewChanged fires them from
     * onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds one instance per class, and a second putBean with the same class replaces the first.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    @SuppressWarnings("unused")
    public static HelpDialog_.FragmentBuilder_ builder() {
        return new HelpDialog_.FragmentBuilder_();
    }

    /**
     * savedInstanceState is unused, so the fields are rebuilt from the arguments on every create,
     * including after recreation.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this fragment's notifier in as the static current one for the duration of
        // creation, so registrations made meanwhile reach it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The arguments are set before super.onCreate so the base class can use
        // them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later creations do not register with this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so internalFindViewById can search the fragment's own view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, lookups return null instead of reaching into a destroyed view.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has set up the view, so notified listeners can find its
        // children.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T instance) {
        beans_.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Returns null for a class that was never put.
        return ((T) beans_.get(clazz));
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, and the unchecked cast fails at
        // the caller if the view is not a T.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // An absent key keeps the default HelpDialog gives that field.
            if (args.containsKey(HELP_DATA_ARG)) {
                // A key stored with a null value still passes containsKey, so the setter receives
                // null.
                setHelpData(args.getParcelable(HELP_DATA_ARG));
            }
            if (args.containsKey(DIALOG_TITLE_ARG)) {
                // For example, dialogTitle(null) on the builder leads to setDialogTitle(null)
                // here.
                setDialogTitle(args.getString(DIALOG_TITLE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HelpDialog_.FragmentBuilder_, HelpDialog>
    {

        @Override
        public HelpDialog build() {
            // Each build creates a new fragment that shares the builder's args Bundle, so later
            // builder calls also change it.
            HelpDialog_ fragment_ = new HelpDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * HelpDataList goes in as a Parcelable, so it is rebuilt from the Bundle rather than
         * passed by reference after recreation.
         */
        public HelpDialog_.FragmentBuilder_ helpData(HelpDataList helpData) {
            args.putParcelable(HELP_DATA_ARG, helpData);
            return this;
        }

        public HelpDialog_.FragmentBuilder_ dialogTitle(String dialogTitle) {
            args.putString(DIALOG_TITLE_ARG, dialogTitle);
            return this;
        }

    }

}
