/*
 * Adds view binding and collaborator setup to the shopping history list fragment. onCreate
 * installs this fragment's own view-change notifier, registers the fragment as its listener and
 * creates the adapter, fetcher and data source before the superclass onCreate runs, then restores
 * whatever notifier was active before. onCreateView uses the superclass view if one is returned
 * and otherwise inflates the legacy list layout. onViewCreated fires the notifier, so
 * onViewChanged looks up the list views, wires the back button and then calls init().
 * onDestroyView drops every view reference, and new instances are meant to come from builder(),
 * which attaches the arguments.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalrelio.crm.R;
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryDataSource_;
import com.zalrelio.crm.business.shoppinghistory.ShoppingHistoryFetcher_;

import f.a.b.k.m.d_2;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@d_2(featureType = "Loyalty", pageName = "{state}", pageType = "Shopping History")
@SuppressWarnings("hiding")
public final class ShoppingHistoryListFragmentLegacy_
    extends ShoppingHistoryListFragmentLegacy
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment and swapped in as the current notifier only during onCreate, so
     * registrations made then attach here and not to another component.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * Per-fragment bean store behind getBean and putBean; it starts empty and nothing shown fills
     * it.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>,Object>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no content view, so every lookup
        // yields null instead of throwing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the previous notifier, which is put back after super.onCreate
        // so nesting components keep their own.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each collaborator is built from the hosting activity before super.onCreate, so the base
        // class already sees them set.
        mAdapter = ShoppingHistoryListAdapterLegacy_.getInstance_(getLifecycleActivity(), this);
        mShoppingHistoryFetcher = ShoppingHistoryFetcher_.getInstance_(getLifecycleActivity(), this);
        mDataProvider = ShoppingHistoryDataSource_.getInstance_(getLifecycleActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass wins, and the layout is inflated only as a fallback.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_shopping_history_list_legacy, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references keeps the fragment from holding a destroyed view hierarchy;
        // they are set again on the next onViewChanged.
        contentView_ = null;
        mRecyclerView = null;
        mSwipeContainer = null;
        mEmptyStateVisibility = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated means the content view is already stored, so
        // internalFindViewById can resolve every id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ShoppingHistoryListFragmentLegacy_.FragmentBuilder_ builder() {
        return new ShoppingHistoryListFragmentLegacy_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.shopping_history_recycler_view));
        mSwipeContainer = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeContainer));
        mEmptyStateVisibility = ((Group) hasViews.internalFindViewById(R.id.empty_view_visibility));
        // The back button is optional: without it no click listener is attached.
        View view_back_button = hasViews.internalFindViewById(R.id.back_button);
        if (view_back_button!= null) {
            view_back_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ShoppingHistoryListFragmentLegacy_.this.onBackClicked();
                }

            });
        }
        // init() runs on every view recreation, after all view fields are assigned.
        init();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T>T getBean(Class<T> clazz) {
        // Returns null for a class that was never put; the cast is unchecked, so a wrong type only
        // fails where the result is used.
        return ((T) beans_.get(clazz));
    }

    @Override
    public <T>void putBean(Class<T> clazz, T si) {
        beans_.put(clazz, si);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ShoppingHistoryListFragmentLegacy_.FragmentBuilder_, ShoppingHistoryListFragmentLegacy>
    {


        @Override
        public ShoppingHistoryListFragmentLegacy build() {
            ShoppingHistoryListFragmentLegacy_ fragment_ = new ShoppingHistoryListFragmentLegacy_();
            // args is filled by the FragmentBuilder base class before build is called.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
