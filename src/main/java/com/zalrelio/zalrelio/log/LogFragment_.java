/*
 * Adds collaborator injection and a view-ready hook to LogFragment. onCreate installs its own
 * notifier, injects the view manager and registers itself as listener before the parent's onCreate
 * runs. The content view comes only from the parent's onCreateView, with no layout fallback, and
 * is kept for id lookups until onDestroyView. After the parent's onViewCreated the notifier fires,
 * and onViewChanged simply calls init(). Beans are kept in a class-keyed map, and the nested
 * builder returns new instances carrying the builder's arguments.
 */
package com.zalrelio.zalrelio.log;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint({
        "Registered"
})
public final class LogFragment_
    extends LogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap covers injection and the parent's onCreate, so the registration in init_
        // targets this fragment's notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        viewManager = ViewManager_.getInstance_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the parent's teardown so lookups made between view cycles return null.
        contentView_ = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired once per view creation, so init() runs again each time the fragment gets a new
        // view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_ ;
        // With no content view, for example when the parent returned null, every lookup yields
        // null.
        if (view == null) {
            return null;
        }
        return ((T) view.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the parent returns, including null, becomes the content view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No fields are bound here; init() is the only step tied to the view becoming available.
        init();
    }

    @Override
    public <T extends Object> void putBean(Class<T> beanClass, T bean) {
        // A second put with the same class key overwrites the first.
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder< FragmentBuilder_ , LogFragment >
        {


            @Override
            public LogFragment build() {
                // Returns the subclass instance with the builder's arguments bundle set on it.
                LogFragment_ fragment_ = new LogFragment_();
                fragment_.setArguments(args);
                return fragment_;
            }

        }

}
