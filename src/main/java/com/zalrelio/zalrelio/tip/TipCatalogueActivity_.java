/*
 * Subclass of TipCatalogueActivity that sets its services and intent extras, binds the views of
 * the tip_catalogue layout, and offers an intent builder for launching it. onCreate installs a
 * private notifier, runs init_, calls the superclass, restores the previous notifier and then sets
 * the layout. Every setContentView variant notifies this activity as listener, so onViewChanged
 * looks up the close button, web view and error views and then calls afterViews.
 */
package com.zalrelio.zalrelio.tip;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.util.logging.RemoteLogger_;

import java.util.HashMap;
import java.util.Map;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;
import zalrelio.com.analytics.analytics.annotation.TrackDependOnLifecycle;
import zalrelio.com.analytics.analytics.annotation.TrackState;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TrackState(pageType = "Leaflet", pageName = "{validFrom}", featureType = "Leaflet")
@TrackDependOnLifecycle(delayed = true)
public final class TipCatalogueActivity_
    extends TipCatalogueActivity
    implements HasViews, OnViewChangedListener, BeanHolder
{

    /**
     * These keys are shared by injectExtras_ and the IntentBuilder_ setters, so the extras a
     * launch writes are exactly the ones the activity reads.
     */
    public static final String DATE_FROM_EXTRA = "dateFrom";
    public static final String TIP_URL_EXTRA = "tipUrl";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Backs getBean and putBean. Beans are keyed by class, so storing a second bean of the same
     * class replaces the first.
     */
    private final Map<Class<?> ,Object > beans_ = new HashMap<Class<?> ,Object >();

    public static TipCatalogueActivity_.IntentBuilder_ intent(Context context) {
        return new TipCatalogueActivity_.IntentBuilder_(context);
    }

    public static TipCatalogueActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new TipCatalogueActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires only after the layout exists so onViewChanged can find the views. Because every
        // setContentView call fires it, the views are bound again and afterViews runs again each
        // time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with the notifier that onCreate has just installed, which is why init_ must
        // run after that swap.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        downloadManager = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE));
        settingsPersister = SettingsPersister_.getInstance_(this);
        remoteLogger = RemoteLogger_.getInstance_(this);
        analyticsEventController = AnalyticsEventController_.getInstance_(this);
        klLoadingAnimation = KLLoadingAnimation_.getInstance_(this);
        snackbarManager = KSnackbarManager_.getInstance_(this);
        injectExtras_();
    }

    private void injectExtras_() {
        // Extras are optional: a missing bundle or key leaves dateFrom and tipUrl at their prior
        // values rather than setting them to null.
        BaseBundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(DATE_FROM_EXTRA)) {
                dateFrom = extras_.getString(DATE_FROM_EXTRA);
            }
            if (extras_.containsKey(TIP_URL_EXTRA)) {
                tipUrl = extras_.getString(TIP_URL_EXTRA);
            }
        }
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The swap comes before init_ so that registration lands on this
        // activity's notifier, and the fields are set before super.onCreate so the superclass
        // already sees them.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.tip_catalogue);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
                // These casts assume the view types in tip_catalogue, and an id that is not in the
                // layout yields null.
                tipCloseBtn = (TextView) hasViews.internalFindViewById(R.id.tip_close_btn);
                webView = (WebView) hasViews.internalFindViewById(R.id.tip_web_view);
                errorView = (ConstraintLayout) hasViews.internalFindViewById(R.id.no_internet_connection_root_view);
                errorTitle = (TextView) hasViews.internalFindViewById(R.id.error_text);
        afterViews();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Extras are read again so that a replacement intent updates dateFrom and tipUrl; keys
        // missing from the new intent keep their old values.
        injectExtras_();
    }

    @Override
    public<T> T getBean(Class<T> clazz) {
        return((T) beans_.get(clazz));
    }

    @Override
    public<T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TipCatalogueActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TipCatalogueActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the context, so the fragment must be attached
            // when the builder is created. The fragment is also kept so the activity can later be
            // started through it.
            super(fragment.getActivity(), TipCatalogueActivity_.class);
            fragmentSupport_ = fragment;
        }

        public TipCatalogueActivity_.IntentBuilder_ dateFrom(String dateFrom) {
            return super.extra(DATE_FROM_EXTRA, dateFrom);
        }

        public TipCatalogueActivity_.IntentBuilder_ tipUrl(String tipUrl) {
            return super.extra(TIP_URL_EXTRA, tipUrl);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment is preferred so that its onActivityResult gets the result. Otherwise an
            // Activity context starts for a result with lastOptions, while a plain Context can
            // only start normally and drops requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
