/*
 * Extends MSSIntroPageFragment to take its IntroPageData from the fragment arguments and to keep
 * pageName across state saves. Before super.onCreate, onCreate reads the pageData argument, then
 * restores pageName from a saved bundle if one exists, and registers for view-change callbacks.
 * Once the view is created, the notifier calls onViewChanged, which runs afterViews. The builder's
 * pageData method stores the value under the same key that injectFragmentArguments_ reads, so a
 * fragment built with it receives that data.
 */
package com.zalrelio.mss.ui.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.ui.intro.IntroPageData;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsDelayed;
import zalrelio.com.business.analytics.annotation.AnalyticsPage;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(featureType = "Mobile Self Scanning", pageName = "{pageName}", pageType = "MSS Tutorial")
@AnalyticsDelayed(delayed = true)
public final class MSSIntroPageFragment_
    extends MSSIntroPageFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Shared by the builder's pageData setter and injectFragmentArguments_; changing the key on
     * one side only would lose the data.
     */
    public final static String PAGE_DATA_ARG = "pageData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Arguments are read before saved state, and both are read before super.onCreate, so the
        // parent's onCreate already sees pageData and any restored pageName.
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void onViewChanged(HasViews hasViews) {
        // Runs each time a view is created, so afterViews runs again if the view is destroyed and
        // rebuilt.
        afterViews();
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments, or no pageData key, pageData keeps whatever value the field already
        // had.
        if (args!= null) {
            if (args.containsKey(PAGE_DATA_ARG)) {
                pageData = ((IntroPageData) args.getParcelable(PAGE_DATA_ARG));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Only pageName is saved; pageData comes back from the arguments, which Android keeps when
        // it recreates the fragment.
        savedInstanceState.putString("pageName", pageName);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start rather than a recreation, so pageName is left
        // untouched.
        if (savedInstanceState == null) {
            return ;
        }
        // getString yields null if the key is absent from the saved bundle.
        pageName = savedInstanceState.getString("pageName");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSIntroPageFragment>
    {


        @Override
        public MSSIntroPageFragment build() {
            MSSIntroPageFragment_ fragment_ = new MSSIntroPageFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ pageData(IntroPageData pageData) {
            args.putParcelable(PAGE_DATA_ARG, pageData);
            return this;
        }

    }

}
