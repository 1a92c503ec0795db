/*
 * Extends the dialog fragment to inject the shopping item proxy, inflate the layout, bind the view
 * fields and attach the add-button click, and then calls init. The calls run in a fixed order.
 * onCreate installs this instance's notifier while init_ registers the listener and fetches the
 * proxy. onCreateView inflates the layout if the superclass returned nothing. onViewCreated fires
 * the notifier, which reaches onViewChanged to bind views and run init. onDestroyView drops the
 * view references again, and instances are created through builder().
 */
package com.zalrelio.zalrelio.shoppinglist.detail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.view.KEditText;

import core.data.storage.shoppinglist.proxy.ShoppingItemProxy_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingItemCreateDialogFragment_
        extends ShoppingItemCreateDialogFragment
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the root view from onCreateView until onDestroyView; while it is null,
     * internalFindViewById returns null.
     */
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * getBean returns null for a class that was never put, and putting the same class twice
     * replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, and onCreate has just made that this
        // fragment's own notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The fragment is attached during onCreate, so the activity needed to obtain the proxy is
        // available.
        mShoppingItemProxy = ShoppingItemProxy_.getInstance_(getLifecycleActivity());
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        return (T) beans_.get(beanClass);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaces. That notifier is restored below so
        // that listeners registered later do not end up on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so the proxy is already injected when the base class's
        // onCreate sets the style.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base onCreateView returns null, so the layout is inflated here; attachToRoot is
        // false because the fragment manager attaches the view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.shopping_item_create_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared when the view is destroyed; onViewChanged binds them again
        // when a new view is created.
        contentView_ = null;
        mEditName = null;
        mBtnAdd = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEditName = (KEditText) hasViews.internalFindViewById(R.id.edit_name);
        mBtnAdd = (TextView) hasViews.internalFindViewById(R.id.btn_add);
        {
            // The click listener is attached only when the layout contains the add button.
            View view = hasViews.internalFindViewById(R.id.btn_add);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShoppingItemCreateDialogFragment_.this.addClicked();
                    }
                });
            }
        }
        // init runs last, after both fields are assigned, because it dereferences them and
        // getView(), which is set once onCreateView has returned.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on the listener registered in init_, passing this fragment as the
        // source of view lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShoppingItemCreateDialogFragment> {

        public ShoppingItemCreateDialogFragment build() {
            ShoppingItemCreateDialogFragment_ fragment_ = new ShoppingItemCreateDialogFragment_();
            // The arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
