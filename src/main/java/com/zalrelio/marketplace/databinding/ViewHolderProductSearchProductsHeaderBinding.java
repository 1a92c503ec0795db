/*
 * Exposes the search results header's Flow helper and its two text views, info and
 * searchResultAmount, as final fields. It also provides static factories for the
 * view_holder_product_search_products_header layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * do the inflating through ViewDataBinding.inflateInternal, or the lookup for an existing view
 * through bind.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderProductSearchProductsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final Flow flowView;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatTextView searchResultAmount;

    /**
     * root gives layout params to the new view and, when attachToRoot is true, also becomes its
     * parent.
     */
    @NonNull
    public static ViewHolderProductSearchProductsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static ViewHolderProductSearchProductsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchProductsHeaderBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.view_holder_product_search_products_header, root,
                attachToRoot, component
        );
    }

    /**
     * No parent is used and nothing is attached, so the caller must place the returned root
     * itself.
     */
    @NonNull
    public static ViewHolderProductSearchProductsHeaderBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater, DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static ViewHolderProductSearchProductsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchProductsHeaderBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.view_holder_product_search_products_header, null,
                false, component
        );
    }

    /**
     * Uses the default component. The layout id tells the lookup which binding class to create for
     * a view inflated from this header layout.
     */
    public static ViewHolderProductSearchProductsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderProductSearchProductsHeaderBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchProductsHeaderBinding)bind(component, view,
                R.layout.view_holder_product_search_products_header);
    }

    /**
     * The three views arrive already resolved and are only stored here. info and
     * searchResultAmount share a type, so swapping the arguments in a subclass would compile but
     * assign each field the other view.
     */
    protected ViewHolderProductSearchProductsHeaderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            Flow flowView,

            AppCompatTextView info,

            AppCompatTextView searchResultAmount
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flowView = flowView;

        this.info = info;

        this.searchResultAmount = searchResultAmount;

    }
}
