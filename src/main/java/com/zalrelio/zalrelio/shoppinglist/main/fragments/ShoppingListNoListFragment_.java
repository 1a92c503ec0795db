/*
 * Subclass of ShoppingListNoListFragment that fills the parent's bean field and FAB reference
 * through the AndroidAnnotations view-notifier mechanism. In onCreate it makes its own
 * OnViewChangedNotifier current, so the registration in init_ attaches this fragment to that
 * notifier, and then restores the previous one. onCreateView keeps the root view in contentView_.
 * onViewCreated fires the notifier, and the resulting onViewChanged looks up the FAB and calls
 * afterViews. onDestroyView drops both view references, and instances are meant to be created
 * through builder(), which attaches the argument bundle.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListNoListFragment_ extends ShoppingListNoListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; onViewCreated fires it so that onViewChanged runs only once the view
     * hierarchy exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Beans stored through putBean, keyed by their class; getBean returns null for a class that
     * was never stored.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Root of the current view; null before onCreateView and after onDestroyView, and
     * internalFindViewById returns null in those windows.
     */
    private View contentView_;

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Uses the hosting activity as context, which onCreate can supply because the fragment is
        // attached by then.
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: this notifier must be current while init_ registers the listener,
        // otherwise the fragment would be registered on whatever notifier was current before;
        // restoring it afterwards leaves other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent class takes priority; only a null return inflates the
        // default layout, with attachToRoot false because the fragment manager adds the view
        // itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.shopping_list_no_list_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mFab = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast throws if the view with this id is not a FloatingActionButton; afterViews runs
        // after the assignment so it can rely on mFab.
        mFab = ((FloatingActionButton) hasViews.internalFindViewById(R.id.shopping_list_fab));
        afterViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super so the base class finishes its own view setup before the field lookup
        // and afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShoppingListNoListFragment_ .FragmentBuilder_ builder() {
        return new ShoppingListNoListFragment_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends Object> T getBean(Class<T> clazz) {
        // Unchecked cast, backed by putBean's signature, which only stores a T under Class<T>.
        return ((T) beans_.get(clazz));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public<T extends Object> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShoppingListNoListFragment_ .FragmentBuilder_, ShoppingListNoListFragment>
    {


        @Override
        public ShoppingListNoListFragment build() {
            ShoppingListNoListFragment_ fragment_ = new ShoppingListNoListFragment_();
            // args is the bundle collected by the FragmentBuilder; fragment arguments set here are
            // kept by the framework when the fragment is recreated.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
