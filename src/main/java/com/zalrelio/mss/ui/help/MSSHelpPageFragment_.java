/*
 * Wraps MSSHelpPageFragment so that pageData comes from the fragment arguments and pageName
 * survives recreation through the saved-state bundle. builder() collects pageData into an
 * arguments bundle, and build() attaches that bundle to a new instance. onCreate then copies the
 * arguments and the saved state into the inherited fields. Once the view exists, onViewCreated
 * fires the notifier, which calls back onViewChanged and so afterViews. internalFindViewById
 * searches the view kept from onCreateView.
 */
package com.zalrelio.mss.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.help.HelpData;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fragment subclass that injects the pageData argument into MSSHelpPageFragment, keeps pageName
 * across recreation and runs afterViews once the view exists; create it through builder().
 */
public final class MSSHelpPageFragment_
    extends MSSHelpPageFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{
    public final static String PAGE_DATA_ARG = "pageData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    public static MSSHelpPageFragment_.FragmentBuilder_ builder() {
        return new MSSHelpPageFragment_.FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener attaches to whichever notifier is current, so this
        // fragment's notifier is installed for the span of init_ and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so pageData and pageName already hold their injected or
        // restored values when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after the base onViewCreated returns, so afterViews sees whatever view setup
        // the base class did.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Only pageName is saved here, because pageData lives in the arguments bundle, which is
        // kept across recreation and read again in onCreate.
        bundle_.putString("pageName", pageName);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        String restored = savedInstanceState.getString("pageName");
        // A missing or null entry leaves pageName as the base class set it, rather than
        // overwriting it with null.
        if (restored != null) {
            pageName = restored;
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    @Override
    public <T> void putBean(Class<T> clazz, T instance) {
        beans_.put(clazz, instance);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null before onCreateView and after onDestroyView, while contentView_ is null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without the key, pageData keeps its base-class value; that is the case when the
            // builder was used without calling pageData().
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = args.getParcelable(PAGE_DATA_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MSSHelpPageFragment_.FragmentBuilder_, MSSHelpPageFragment>
    {

        @Override
        public MSSHelpPageFragment build() {
            MSSHelpPageFragment_ fragment_ = new MSSHelpPageFragment_();
            // args is the bundle that pageData() fills; passing it as the arguments is what lets
            // onCreate find the value.
            fragment_.setArguments(args);
            return fragment_;
        }

        public MSSHelpPageFragment_.FragmentBuilder_ pageData(HelpData pageData) {
            args.putParcelable(PAGE_DATA_ARG, pageData);
            return this;
        }

    }

}
