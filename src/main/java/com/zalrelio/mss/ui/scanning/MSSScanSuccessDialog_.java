/*
 * Extends MSSScanSuccessDialog to take its title, product name and price as strings from the
 * fragment arguments. The builder's dialogTitle, productName and price methods put each value
 * under the key that injectFragmentArguments_ later reads, and build attaches those arguments to a
 * new instance. onCreate copies them into the fields before super.onCreate, so the parent sees
 * them. Nothing is written to saved state; the values come back from the arguments when the dialog
 * is recreated.
 */
package com.zalrelio.mss.ui.scanning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MSSScanSuccessDialog_
    extends MSSScanSuccessDialog
    implements BeanHolder, HasViews
{

    /**
     * These three keys tie the builder setters to injectFragmentArguments_; both sides must use
     * the same constant.
     */
    public final static String PRODUCT_NAME_ARG = "productName";
    public final static String DIALOG_TITLE_ARG = "dialogTitle";
    public final static String PRICE_ARG = "price";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();
    private View contentView;

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Only argument injection runs here; no dependencies are looked up and no listener is
     * registered.
     */
    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> clazz) {
        return ((T) beans_.get(clazz));
    }

    @SuppressWarnings("unchecked")
    public<T extends View >T internalFindViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return ((T) contentView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public<T >void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Each field is set only when its key is present, so a value the builder never set leaves
        // the field as it was, while a key put with null yields null.
        if (args!= null) {
            if (args.containsKey(DIALOG_TITLE_ARG)) {
                dialogTitle = args.getString(DIALOG_TITLE_ARG);
            }
            if (args.containsKey(PRODUCT_NAME_ARG)) {
                productName = args.getString(PRODUCT_NAME_ARG);
            }
            if (args.containsKey(PRICE_ARG)) {
                price = args.getString(PRICE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, MSSScanSuccessDialog>
    {


        @Override
        public MSSScanSuccessDialog build() {
            MSSScanSuccessDialog_ fragment_ = new MSSScanSuccessDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Setters chain in any order and return this builder; calling one twice keeps the last
         * value, since the key is overwritten.
         */
        public FragmentBuilder_ dialogTitle(String dialogTitle) {
            args.putString(DIALOG_TITLE_ARG, dialogTitle);
            return this;
        }

        public FragmentBuilder_ price(String price) {
            args.putString(PRICE_ARG, price);
            return this;
        }

        public FragmentBuilder_ productName(String productName) {
            args.putString(PRODUCT_NAME_ARG, productName);
            return this;
        }

    }

}
