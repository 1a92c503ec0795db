/*
 * Adds resource loading, argument injection, view binding and a builder to the shopping list
 * dialog fragment. onCreate makes this fragment's notifier current while init_ runs, so
 * registration lands on it, and sets paddings, the title argument and the typeface helper before
 * the superclass onCreate runs. onCreateView keeps the superclass view or inflates the dialog
 * layout. onViewCreated then fires the notifier, which calls onViewChanged to look up views,
 * attach the option button listener and run afterViews. onDestroyView clears every view reference
 * again.
 */
package com.zalrelio.zalrelio.shoppinglist.main.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListDialogFragment_ extends ShoppingListDialogFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * The builder's mTitle setter writes this same literal key, so changing one without the other
     * makes the title silently disappear.
     */
    public static final String M_TITLE_ARG = "mTitle";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        // Registers with whatever notifier is current, which is onViewChangedNotifier_ only
        // because onCreate swapped it in before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.mTop = resources_.getDimensionPixelOffset(R.dimen.shopping_list_dialog_padding_vertical);
        this.mRight = resources_.getDimensionPixelOffset(R.dimen.shopping_list_dialog_padding_horizontal);
        this.mLeft = resources_.getDimensionPixelOffset(R.dimen.shopping_list_dialog_padding_horizontal);
        this.mBottom = resources_.getDimensionPixelOffset(R.dimen.shopping_list_dialog_padding_vertical);
        injectFragmentArguments_();
        this.mTypefaceGenerator = TypefaceGenerator_.getInstance_(getActivity());
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // When the key is absent mTitle keeps its prior value, but a null stored under the key
        // still overwrites it with null.
        if (args != null && args.containsKey(M_TITLE_ARG)) {
            this.mTitle = args.getString(M_TITLE_ARG);
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class that was never put.
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no view, so lookups return null
        // instead of throwing.
        if (this.contentView_ == null) {
            return null;
        }
        return this.contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs first so the padding, title and typeface fields are already set when the
        // superclass's onCreate uses them.
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations do not land on this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            // Inflated with attachToRoot false because the fragment machinery attaches the
            // returned view itself.
            this.contentView_ = inflater.inflate(R.layout.shopping_list_dialog_view, container, false);
        }
        return this.contentView_;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.contentView_ = null;
        // Dropped with the view so the fragment holds no stale widgets while detached.
        this.mDialogContentContainer = null;
        this.mShoppingListIcon = null;
        this.mShoppingListTitle = null;
        this.mShoppingListSubtitle = null;
        this.mButtonOk = null;
        this.mButtonOption = null;
    }

    public void onViewChanged(HasViews hasViews) {
        this.mDialogContentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.dialog_content_container);
        this.mShoppingListIcon = (TextView) hasViews.internalFindViewById(R.id.shopping_list_icon);
        this.mShoppingListTitle = (TextView) hasViews.internalFindViewById(R.id.shopping_list_dialog_title);
        this.mShoppingListSubtitle = (TextView) hasViews.internalFindViewById(R.id.shopping_list_dialog_subtitle);
        this.mButtonOk = (Button) hasViews.internalFindViewById(R.id.btn_ok);
        this.mButtonOption = (Button) hasViews.internalFindViewById(R.id.btn_option);
        // A layout without btn_option leaves the button null and skips the listener.
        if (this.mButtonOption != null) {
            this.mButtonOption.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ShoppingListDialogFragment_.this.onOptionBtnClicked();
                }
            });
        }
        // Runs after all lookups, so afterViews sees the bound fields, any of which is null if its
        // id is missing.
        afterViews();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes this as HasViews, so onViewChanged's lookups go through contentView_ set in
        // onCreateView.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ShoppingListDialogFragment> {
        public ShoppingListDialogFragment build() {
            ShoppingListDialogFragment_ fragment_ = new ShoppingListDialogFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        /**
         * For example builder().mTitle("Weekly").build() gives a fragment whose mTitle becomes
         * "Weekly" once onCreate injects the arguments.
         */
        public FragmentBuilder_ mTitle(String mTitle) {
            this.args.putString("mTitle", mTitle);
            return this;
        }
    }
}
