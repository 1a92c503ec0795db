/*
 * Adds injection and view binding to ImprintFragment. In onCreate it installs its own notifier,
 * registers itself as listener, and fills the settings and toolbar collaborators before the
 * parent's onCreate runs. onCreateView keeps the parent's view or inflates imprint_fragment.
 * onViewCreated then fires the notification, which makes onViewChanged bind four TextViews and
 * call initAfterViews. onDestroyView drops the content view and those TextViews, and a new view
 * cycle binds them again. A class-keyed map holds beans, and the nested builder creates instances
 * with arguments attached.
 */
package com.zalrelio.zalrelio.imprint.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.toolbar.ToolbarHandler_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.analytics.annotation.AnalyticsTracked;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsTracked
@AnalyticsPage(pageName = "imprint", featureType = "Legal", pageType = "Legal Details Page")
public final class ImprintFragment_
    extends ImprintFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * One bean per class key; putBean with an existing key replaces the earlier value.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped around both init_ and the parent's onCreate, so the listener
        // registration in init_ lands on this fragment's notifier and the old one is restored at
        // the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after injection, so the parent's onCreate already sees both collaborators.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mSettingsPersister = SettingsPersister_.getInstance_(getActivity());
        mToolbarHandler = ToolbarHandler_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the parent wins; only a null result falls back to the layout.
        // attachToRoot is false because the fragment manager adds the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.imprint_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The references are cleared after the parent's teardown, so views of the destroyed
        // hierarchy are not kept between view cycles.
        super.onDestroyView();
        contentView_ = null;
        versionText = null;
        imprintText = null;
        imprintWithPhone = null;
        imprintWithEmail = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the content view.
        versionText = (TextView) hasViews.internalFindViewById(R.id.version);
        imprintText = (TextView) hasViews.internalFindViewById(R.id.imprintText);
        imprintWithPhone = (TextView) hasViews.internalFindViewById(R.id.imprintWithPhone);
        imprintWithEmail = (TextView) hasViews.internalFindViewById(R.id.imprintWithEmail);
        // Runs only after all four TextViews are assigned.
        initAfterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after the parent's onViewCreated, when contentView_ is already set, so the lookups
        // in onViewChanged can find the views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        // Returns null for a class never stored; the cast is unchecked.
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_ ;
        // Before onCreateView or after onDestroyView there is no view, so every lookup returns
        // null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder< FragmentBuilder_ , ImprintFragment >
    {


        @Override
        public ImprintFragment build() {
            // The arguments bundle accumulated by the builder is set on a fresh instance before it
            // is returned.
            ImprintFragment_ fragment_ = new ImprintFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
