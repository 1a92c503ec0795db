/*
 * Store finder screen: it reads three boolean flags from its launch intent, shows a StoreFragment
 * on resume and closes itself once the home store changes. Extras are parsed in onCreate and again
 * whenever setIntent supplies a new intent. onResume registers this activity with
 * HomeStoreChangeManager and, if the fragment back stack is empty, builds the fragment with the
 * search and reorg-dialog flags unless a notification redirect takes over. onPause unregisters the
 * listener, so homeStoreChanged is only delivered between resume and pause. Location callbacks and
 * the toolbar action forward to the current fragment when one exists, and the toolbar itself is
 * built hidden.
 */
package com.zalrelio.zalrelio.storefinder.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeListener;
import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager;
import com.zalrelio.common.location.LocationChangeCallback;
import com.zalrelio.common.model.store.StoreEntity;
import com.zalrelio.common.store.CalcStatus;
import com.zalrelio.common.store.StoreLocationChangeCallback;
import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.databinding.ActivityStorefinderBinding;
import com.zalrelio.zalrelio.pushnotification.NotificationConsumerController;
import com.zalrelio.zalrelio.storefinder.main.fragment.StoreFragment;
import com.zalrelio.zalrelio.storefinder.main.fragment.StoreFragment_;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.toolbar.Toolbar;
import com.zalrelio.uicore.toolbar.ToolbarModification;
import com.zalrelio.uicore.toolbar.Toolbar_;
import com.zalrelio.util.Action;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class StoreFinderActivity extends Hilt_StoreFinderActivity implements HomeStoreChangeListener, ToolbarModification.TCustomToolbar, View.OnClickListener, StoreLocationChangeCallback, LocationChangeCallback {

    /**
     * Intent extra keys that match the literals read in injectExtras and written by getIntent; the
     * onboarding flag uses the literal "fromOnboarding" and has no constant.
     */
    public final static String FROM_STORE_SEARCH = "fromStoreSearch";
    public final static String SHOW_REORG_DIALOG = "showReorgDialog";

    @Inject
    protected ViewManager mViewManager;
    @Inject
    protected HomeStoreChangeManager mHomeStoreChangeManager;
    @Inject
    protected NotificationConsumerController mNotificationConsumerController;
    @Inject
    protected SettingsPersister mSettingsPersister;
    /**
     * These flags default to false and change only when the matching extra is present.
     */
    protected boolean mFromOnboarding;
    protected boolean mFromStoreSearch;
    protected boolean mShowReorgDialog;

    /**
     * Null until onResume first builds the fragment; every method here that uses it checks for
     * null first.
     */
    private StoreFragment mStoreFragment;

    @Override
    public void homeStoreChanged(@Nullable String enId) {
        // When launched from onboarding, the activity finishes without setting a result, so the
        // caller receives the default RESULT_CANCELED.
        if (!mFromOnboarding) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Nullable
    @Override
    public ViewGroup getToolbarParentView() {
        return (ViewGroup) findViewById(R.id.store_finder_root_frame);
    }

    @Override
    public Toolbar getCustomToolbar() {
        Toolbar toolbar = Toolbar_.build(this);
        // Built but hidden, consistent with isToolbarVisible returning false.
        toolbar.setVisibility(View.GONE);
        return toolbar;
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public Integer getRootFrame() {
        return R.id.content_frame_storefinder;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the locate-user button is handled; it starts handlePermissionRequest.
            case R.id.fab_locate_user:
                handlePermissionRequest();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes any visible fragment overlay. Only when none is visible is the press
        // handed to ViewManager, and when back() returns false the activity finishes with
        // RESULT_CANCELED.
        if (mStoreFragment == null || !mStoreFragment.anyOverlayVisible()) {
            if (!mViewManager.back()) {
                setResult(RESULT_CANCELED);
                finish();
            }
        } else {
            mStoreFragment.hideAnyOverlay();

        }

    }

    private void injectExtras() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each key is checked first, so an absent extra keeps the field's current value
            // instead of resetting it to false.
            if (bundle.containsKey("fromOnboarding")) {
                this.mFromOnboarding = bundle.getBoolean("fromOnboarding");
            }
            if (bundle.containsKey("fromStoreSearch")) {
                this.mFromStoreSearch = bundle.getBoolean("fromStoreSearch");
            }
            if (bundle.containsKey("showReorgDialog")) {
                this.mShowReorgDialog = bundle.getBoolean("showReorgDialog");
            }
        }
    }

    public static Intent getIntent(Activity fromActivity, Boolean fromOnBoarding, Boolean fromStoreSearch, Boolean showReorgDialog) {
        Intent intent = new Intent(fromActivity, StoreFinderActivity.class);
        intent.putExtra("fromOnboarding", fromOnBoarding);
        intent.putExtra("fromStoreSearch", fromStoreSearch);
        intent.putExtra("showReorgDialog", showReorgDialog);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate. The injected fields are set only during
        // super.onCreate, when the context-available listener runs inject().
        injectExtras();
        super.onCreate(savedInstanceState);

        ActivityStorefinderBinding binding = ActivityStorefinderBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
    }

    @Override
    protected void onPause() {

        // Removed before super.onPause, so no home store change reaches a paused activity.
        mHomeStoreChangeManager.removeListener(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHomeStoreChangeManager.addListener(this);


        // The fragment is built only while the fragment back stack is empty, so a resume with
        // entries on the stack leaves them in place.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // handleRedirect is consulted only once onboarding has been shown. For example,
            // onboarding not shown builds the fragment, onboarding shown with handleRedirect false
            // builds it, and onboarding shown with handleRedirect true leaves it unbuilt.
            if (!mSettingsPersister.isOnboardingShown() || !mNotificationConsumerController.handleRedirect(this)) {
                mStoreFragment = StoreFragment_.builder().mFromStoreSearch(mFromStoreSearch).mShowReorgDialog(mShowReorgDialog).build();
                mViewManager.showOnTop(mStoreFragment);
            }
        }
    }

    @Override
    public Action<Void> getAction() {
        // The lambda reads mStoreFragment when it runs, not when getAction is called, so it
        // reaches a fragment created after this call.
        return aVoid -> {
            StoreFragment mStoreFragment = this.mStoreFragment;
            if (mStoreFragment != null) {
                mStoreFragment.moveCamera();
            }
        };
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);

        // Refreshes the flags from the new intent; they take effect only the next time onResume
        // builds a fragment.
        injectExtras();
    }

    @Override
    public void onLocationChange(@Nullable Location mLocation) {
    }

    @Override
    public void onNearestStoreCalcChange(CalcStatus status) {
        final StoreFragment storeFragment = this.mStoreFragment;
        if (storeFragment != null) {
            storeFragment.handleLoadingAnimation(status);
        }
    }

    @Override
    public void onNearestStoreChange(StoreEntity store) {
        // A null store leaves the camera unmoved.
        if (store != null) {
            final StoreFragment storeFragment = this.mStoreFragment;
            if (storeFragment != null) {
                storeFragment.moveCamera();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
