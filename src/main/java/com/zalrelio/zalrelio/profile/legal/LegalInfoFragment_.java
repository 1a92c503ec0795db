/*
 * Runs LegalInfoFragment with its dependencies injected. In onCreate, init_ obtains the view
 * manager, store cache and country config DAO before the parent's onCreate runs, so they are ready
 * there. onCreateView falls back to fragment_legal_info when the parent returns no view, and
 * onViewCreated fires the fragment's notifier once the view exists. A map keyed by class lets
 * other objects store and fetch instances for this fragment, and FragmentBuilder_ creates
 * fragments carrying the builder's arguments.
 */
package com.zalrelio.zalrelio.profile.legal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.dao.CountryConfigDao_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.profile.sublegacy.SubModule;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LegalInfoFragment_
        extends LegalInfoFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Holds at most one bean per class: putBean overwrites an earlier entry for the same class,
     * and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @SuppressWarnings("unchecked")
    public <T> T getBean(Class<T> clazz)
    {
        return (T) beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean)
    {
        beans_.put(clazz, bean);
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        viewManager = ViewManager_.getInstance_(getActivity());
        storeDataCache = StoreDataCache_.getInstance_(getActivity());
        // Unlike the two lookups above, this one also passes the fragment, as the root object.
        countryConfigDao = CountryConfigDao_.getInstance_(getActivity(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The fragment's notifier is current while init_ and the parent's onCreate run, so
        // listeners registered then attach to it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view returned by the parent wins. The fallback layout is inflated without attaching,
        // because the fragment manager adds the returned view to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_legal_info, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Cleared so that internalFindViewById returns null once the view is destroyed, rather
        // than searching a view that is gone.
        contentView_ = null;
    }

    @SuppressWarnings({
                              "unchecked"
                      })
    public <T extends View> T internalFindViewById(int id)
    {
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated. This fragment's own onViewChanged is empty, so
        // the call matters only to other listeners registered on this notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    /**
     * The fragment binds its views and runs init itself (its view binding, onViewCreated).
     */
    public void onViewChanged(HasViews hasViews)
    {
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LegalInfoFragment>
    {


        @Override
        public LegalInfoFragment build()
        {
            LegalInfoFragment_ fragment_ = new LegalInfoFragment_();
            // args is the bundle filled through the builder, so the new fragment receives exactly
            // those arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
