/*
 * Extends CustomerCardActivity by assigning its navigation, auth, loyalty-customer, performance,
 * CRM facade and feature-flag fields before the superclass onCreate runs, and by firing an
 * OnViewChangedNotifier after each setContentView variant. The notifier is current only during
 * onCreate, after which the previous one is restored. The nested IntentBuilder_ targets this
 * class, so starting the screen through intent(...) launches the subclass with this wiring.
 * startForResult chooses between a support fragment, an Activity context and a plain start. A
 * class-keyed map stores beans put into the activity.
 */
package com.zalrelio.crm.ui.customercard.qr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.featureflags.FeaturesManager_;
import com.zalrelio.common.performance.FirebasePerformanceManager_;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_;
import com.zalrelio.crm.facade.CRMFacade;
import com.zalrelio.uicore.navigation.ViewManager_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.accountkit.oauth.AuthControllerFactory;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerCardActivity_ extends CustomerCardActivity implements BeanHolder, HasViews {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keyed by class, so each class holds at most one bean, and later putBean calls replace
     * earlier ones.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    private void init_(Bundle savedInstanceState) {
        this.viewManager = ViewManager_.getInstance_(this);
        this.authController = AuthControllerFactory.create(this);
        this.loyaltyCustomerManager = LoyaltyCustomerManager_.getInstance_(this);
        this.firebasePerformanceManager = FirebasePerformanceManager_.getInstance_(this);
        // The facade is read from a static INSTANCE field rather than obtained through a
        // getInstance_ call with this context.
        this.crmFacade = CRMFacade.INSTANCE;
        this.featuresManager = FeaturesManager_.getInstance_(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current while init_ and super.onCreate run means registrations made
        // during them attach to this activity; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        this.init_(savedInstanceState);
        // init_ comes first so the superclass onCreate, including any setContentView call it
        // makes, finds the fields assigned.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after the content is set, so listeners can find views in it; all three
        // overloads do the same.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public <T extends View> T internalFindViewById(int id) {
        // Lookup goes through the activity itself, so it returns null only when no view has that
        // id.
        return this.findViewById(id);
    }

    public static CustomerCardActivity_.IntentBuilder_ intent(Context context) {
        return new CustomerCardActivity_.IntentBuilder_(context);
    }

    public static CustomerCardActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new CustomerCardActivity_.IntentBuilder_(supportFragment);
    }

    public <T> T getBean(Class<T> clazz) {
        return (T) this.beans_.get(clazz);
    }

    public <T> void putBean(Class<T> clazz, T bean) {
        this.beans_.put(clazz, bean);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<CustomerCardActivity_.IntentBuilder_> {
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CustomerCardActivity_.class);
        }

        public IntentBuilder_(Fragment fragmentSupport) {
            // The context is the fragment's host activity, and the fragment is kept so that a
            // result is delivered back to it.
            super(fragmentSupport.getActivity(), CustomerCardActivity_.class);
            this.fragmentSupport_ = fragmentSupport;
        }

        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment takes precedence, so its onActivityResult receives the result; an
            // Activity context comes next and also passes any options set on the builder.
            if (this.fragmentSupport_ != null) {
                this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
            } else {
                // A context that is not an Activity cannot start for a result, so requestCode and
                // options go unused and the screen is started plainly.
                this.context.startActivity(this.intent);
            }

            return new PostActivityStarter(this.context);
        }
    }
}
