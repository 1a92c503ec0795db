/*
 * Extends ConcessionaireWebViewFragment with a service link read from its arguments, a
 * loading-animation helper and view-change notification. FragmentBuilder_ puts the link string
 * under SERVICE_LINK_ARG. During onCreate, before the superclass onCreate, the link is copied into
 * serviceLink and the animation helper is fetched for the activity. The root view from
 * onCreateView is held only until onDestroyView, and listeners are notified in onViewCreated.
 */
package com.zalrelio.zalrelio.storefinder.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.loading.KLLoadingAnimation_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionaireWebViewFragment_
    extends ConcessionaireWebViewFragment
    implements BeanHolder, HasViews
{

    /**
     * Read back with the literal text of this key, so both places must stay in step.
     */
    public final static String SERVICE_LINK_ARG = "serviceLink";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        // Uses getActivity(), which is set once the fragment is attached, as it is during
        // onCreate.
        kLLoadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no bundle or no key, serviceLink keeps its current value; a key mapped to null
            // sets it to null.
            if (args_.containsKey("serviceLink")) {
                serviceLink = args_.getString("serviceLink");
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T > T getBean(Class<T> beanClass) {
        // Returns null for classes never passed to putBean.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public<T extends View > T internalFindViewById(int id) {
        // Returns null before the view exists and after it is destroyed.
        if (contentView_ == null) {
            return null;
        }
        return ((T)contentView_.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Between these two calls this fragment's notifier is the static current one, and the
        // previous one is restored at the end.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the old view hierarchy is not kept reachable after the view is destroyed.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public<T > void putBean(Class<T> beanClass, T bean) {
        // Storing again under the same class overwrites the earlier value.
        beans_.put(beanClass, bean);
    }

    public static ConcessionaireWebViewFragment_ .FragmentBuilder_ builder() {
        return new ConcessionaireWebViewFragment_ .FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConcessionaireWebViewFragment>
    {


        @Override
        public ConcessionaireWebViewFragment build() {
            ConcessionaireWebViewFragment_ fragment_ = new ConcessionaireWebViewFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ConcessionaireWebViewFragment_ .FragmentBuilder_ serviceLink(String serviceLink) {
            // A null link is stored as is and later injected as null.
            args.putString(SERVICE_LINK_ARG, serviceLink);
            return this;
        }

    }

}
