/*
 * Gives typed access to the loading row's spinner image and text, and offers static ways to obtain
 * a binding for the view_holder_product_search_loading layout. The inflate and bind overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads inflate through ViewDataBinding.inflateInternal, or look up a binding
 * for an existing view through bind, and cast the result to this type.
 */
package com.zalrelio.marketplace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalrelio.marketplace.R;

public abstract class ViewHolderProductSearchLoadingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView searchResultLoadingSpinner;

    @NonNull
    public final AppCompatTextView searchResultLoadingText;

    /**
     * root gives the inflated view its layout params and, when attachToRoot is true, also becomes
     * its parent.
     */
    @NonNull
    public static ViewHolderProductSearchLoadingBinding inflate(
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
    public static ViewHolderProductSearchLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchLoadingBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.view_holder_product_search_loading, root, attachToRoot,
                component
        );
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static ViewHolderProductSearchLoadingBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(
                inflater, DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    @NonNull
    public static ViewHolderProductSearchLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchLoadingBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.view_holder_product_search_loading, null, false,
                component
        );
    }

    /**
     * Expects a view already inflated from view_holder_product_search_loading. The layout id
     * passed along tells the lookup which binding class to create.
     */
    public static ViewHolderProductSearchLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewHolderProductSearchLoadingBinding bind(
            @NonNull View view,
            @Nullable Object component
    ) {
        return (ViewHolderProductSearchLoadingBinding)bind(component, view,
                R.layout.view_holder_product_search_loading);
    }

    /**
     * Called by a concrete subclass with views it has already resolved. localFieldCount is the
     * number of observables that subclass tracks, handed on to ViewDataBinding.
     */
    protected ViewHolderProductSearchLoadingBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,

            AppCompatImageView searchResultLoadingSpinner,

            AppCompatTextView searchResultLoadingText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchResultLoadingSpinner = searchResultLoadingSpinner;

        this.searchResultLoadingText = searchResultLoadingText;

    }
}
