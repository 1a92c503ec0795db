/*
 * Supplies the scanner fragment's collaborators before the base onCreate runs, and tracks the root
 * view the base onCreateView returns. Once the view is created, it fires an OnViewChangedNotifier
 * so that listeners can look up children through internalFindViewById. A per-class map serves as
 * the bean holder, and the nested builder creates instances that carry an argument bundle.
 */
package com.zalrelio.zalrelio.shoppinglist.scan.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrelio.common.cbl.persistence.shoppingList.ShoppingItemCache_;
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ShoppingListScanAdapter_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.business.analytics.annotation.AnalyticsPage;
import zalrelio.com.business.fetcher.ScanResultFetcher_;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AnalyticsPage(pageName = "", pageType = "Shopping List Self Scanning", featureType = "Shopping List")
public final class ShoppingItemScannerFragment_
    extends ShoppingItemScannerFragment
    implements BeanHolder, HasViews
{

    /**
     * This notifier belongs to this fragment alone; listeners that register while it is the
     * current notifier are called back from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root from the base onCreateView and is cleared in onDestroyView, so view lookups
     * outside the view's lifetime return null.
     */
    private View contentView_;

    public static ShoppingItemScannerFragment_.FragmentBuilder_ builder() {
        return new ShoppingItemScannerFragment_.FragmentBuilder_();
    }

    /**
     * Runs before super.onCreate so that every field is assigned by the time the base onCreate
     * executes; the adapter and fetcher also receive this fragment.
     */
    private void init_(Bundle savedInstanceState) {
        scannerAdapter = ShoppingListScanAdapter_.getInstance_(getActivity(), this);
        shoppingItemCache = ShoppingItemCache_.getInstance_(getActivity());
        scanResultFetcher = ScanResultFetcher_.getInstance_(getActivity(), this);
        viewManager = ViewManager_.getInstance_(getActivity());
        loadingAnimation = KLLoadingAnimation_.getInstance_(getActivity());
        snackbarManager = KSnackbarManager_.getInstance_(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps the static current notifier and returns the old one, so
        // registrations made during init_ and the base onCreate land on this fragment's notifier.
        // The old one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super lets the base class finish its own view setup before listeners
        // resolve child views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView instead of searching a missing
        // root.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    /**
     * Stores one object per class; putBean with a class already present replaces the earlier
     * object, and getBean returns null for a class never put.
     */
    private final Map<java.lang.Class<?> , Object> beans_ = new HashMap<java.lang.Class<?> , Object>();

    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> objectClass, T object) {
        beans_.put(objectClass, object);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <ShoppingItemScannerFragment_.FragmentBuilder_, ShoppingItemScannerFragment>
    {


        @Override
        public ShoppingItemScannerFragment build() {
            // Instantiating this subclass rather than the base class is what makes the injection
            // in onCreate happen; args is the bundle collected by FragmentBuilder.
            ShoppingItemScannerFragment_ fragment_ = new ShoppingItemScannerFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
