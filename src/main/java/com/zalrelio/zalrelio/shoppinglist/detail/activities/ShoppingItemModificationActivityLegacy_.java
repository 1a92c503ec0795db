/*
 * Concrete activity that wires up and launches ShoppingItemModificationActivityLegacy. onCreate
 * injects the system service, the beans, the intent extra and the saved quantity before the base
 * onCreate runs, and then sets the layout. setContentView triggers onViewChanged, which looks up
 * the views, attaches the button listeners and finally calls init. onSaveInstanceState writes the
 * quantity fields under their field names so that restoreSavedInstanceState_ can read them on
 * recreation. The nested IntentBuilder_ builds intents that carry the item id under M_ID_EXTRA and
 * starts this activity from a context or a fragment.
 */
package com.zalrelio.zalrelio.shoppinglist.detail.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.util.ImageLoader_;

import e.a.b.k.o.TrackingConfig;
import e.a.b.k.o.TrackingPage;
import e.a.b.t.e.ShoppingItemProxy_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackingConfig(delayed = true)
@TrackingPage(featureType = "Shopping List", pageName = "{type}:{productId}:{productName}", pageType = "Shopping List Product Editing")
@Deprecated
@SuppressLint("Registered")
public final class ShoppingItemModificationActivityLegacy_
        extends ShoppingItemModificationActivityLegacy
        implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Extra key for the item id; the builder and injectExtras_ must use the same key.
     */
    public static final String M_ID_EXTRA = "mId";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Beans stored through putBean and read by getBean, keyed by class; an unknown class gives
     * null.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    private void init_(Bundle savedInstanceState) {
        // Registers while onCreate has this activity's notifier made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mShoppingItemProxy = ShoppingItemProxy_.getInstance_(this);
        mImageLoader = ImageLoader_.getInstance_(this, null);
        injectExtras_();
        // Restoring runs after the field defaults are set, so saved values win over mQuantity = 1.
        restoreSavedInstanceState_(savedInstanceState);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, or without the key, mId stays null and the screen works in create mode.
        if (extras_ != null) {
            if (extras_.containsKey(M_ID_EXTRA)) {
                mId = extras_.getString(M_ID_EXTRA);
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> beanClass) {
        @SuppressWarnings("unchecked") final T result = (T) this.beans_.get(beanClass);
        return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The instance notifier is current only across init_ and super.onCreate; setContentView
        // runs after the old notifier is back, but it notifies through onViewChangedNotifier_
        // directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last means the view lookups and init run only after every field is
        // injected.
        setContentView(R.layout.shopping_list_item_detail_legacy);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any setContentView call, not only the one in onCreate, repeats the view lookups and
        // calls init again.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in restoreSavedInstanceState_; changing only one side loses the
        // value.
        outState.putInt("mQuantity", mQuantity);
        outState.putBoolean("mQuantityLoaded", mQuantityLoaded);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mQuantityPickerView = hasViews.internalFindViewById(R.id.quantity_picker);
        mImageItem = hasViews.internalFindViewById(R.id.image_item);
        mEditTextTitle = hasViews.internalFindViewById(R.id.title);
        mEditTextNote = hasViews.internalFindViewById(R.id.note);
        mTxtTitle = hasViews.internalFindViewById(R.id.txt_title);
        View view_abort = hasViews.internalFindViewById(R.id.btn_abort);
        View view_ok = hasViews.internalFindViewById(R.id.btn_ok);
        View view_close = hasViews.internalFindViewById(R.id.btn_close);
        // Buttons missing from the layout are skipped without error.
        if (view_abort != null) {
            view_abort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingItemModificationActivityLegacy_.this.onAbortPressed();
                }
            });
        }
        if (view_ok != null) {
            view_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingItemModificationActivityLegacy_.this.onOkPressed();
                }
            });
        }
        if (view_close != null) {
            view_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingItemModificationActivityLegacy_.this.onClosePressed();
                }
            });
        }
        // init runs last, once every view field is set.
        init();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent reads mId again but does not rerun init.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // There is no saved state on first start, so the field defaults stay.
        if (savedInstanceState == null) {
            return;
        }
        mQuantity = savedInstanceState.getInt("mQuantity");
        mQuantityLoaded = savedInstanceState.getBoolean("mQuantityLoaded");
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        this.beans_.put(beanClass, bean);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ShoppingItemModificationActivityLegacy_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment is kept so it can
            // receive the result.
            super(fragment.getActivity(), ShoppingItemModificationActivityLegacy_.class);
            fragmentSupport_ = fragment;
        }

        public IntentBuilder_ mId(String mId) {
            return super.extra(M_ID_EXTRA, mId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The result goes to the fragment when the builder was made from one, and otherwise to
            // the activity; a context that is not an activity starts the screen with no request
            // code.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }
    }

}
