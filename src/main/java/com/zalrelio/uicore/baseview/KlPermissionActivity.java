/*
 * Base activity that secures the fine location permission and a usable device location setting
 * before running the subclass's Action. handlePermissionRequest is the entry point: with the
 * permission granted it checks location settings through the Huawei or Google path; otherwise it
 * prompts through the launcher or, when a rationale is due, takes the refusal path. A settings
 * problem the user can resolve comes back through onActivityResult, which re-checks settings or
 * falls back to the refusal path. The info dialog's button result, received by a listener
 * registered in onResume, requests the permission again or opens the app settings.
 */
package com.zalrelio.uicore.baseview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.location.LocationServices;
import com.huawei.hms.location.LocationSettingsRequest;
import com.huawei.hms.location.LocationSettingsResponse;
import com.zalrelio.common.location.LocationChangeCallback;
import com.zalrelio.common.location.UserLocationProvider_;
import com.zalrelio.common.store.StoreLocationChangeCallback;
import com.zalrelio.map_commons.utils.CheckServiceAvailability;
import com.zalrelio.map_commons.utils.ServiceType;
import com.zalrelio.location.StoreLocationProvider_;
import com.zalrelio.ui.dialog.InfoDialog;
import com.zalrelio.uicore.R;
import com.zalrelio.util.Action;
import com.zalrelio.util.LifecycleUtilKt;
import com.zalrelio.util.location.LocationRequestBuilder;
import com.zalrelio.util.navigation.NavigationUtils;

/**
 * This is the KL specific baseview class for a location permission check activity
 * use this when you need a baseview activity with an action after permission is granted
 *
 * <br><br>
 * It handles the {@link Action} provided by {@link #getAction()}, which is executed once the
 * location is usable.
 */
public abstract class KlPermissionActivity extends KlActivity implements KlToolbarActivity{

    /**
     * The dialog and the fragment result listener must use the same key, or the button result
     * never arrives.
     */
    public static final String PERMISSION_REQUEST_KEY = "PERMISSION_REQUEST_KEY";
    /**
     * Sent when starting a settings resolution and matched in onActivityResult to re-check the
     * settings.
     */
    public static final int REQUEST_CODE_CHECK_SETTINGS = 101;
    private static final String TAG = KlPermissionActivity.class.getSimpleName();
    /**
     * isLocationUsable is written by each settings check. isOnBoarding is never set in this class;
     * when true, a refusal runs the action instead of showing the dialog.
     */
    protected boolean isLocationUsable, isOnBoarding;

    /**
     * Provides the {@link Action} to be executed on permission grant
     *
     * @return action to be executed
     */
    public abstract Action<Void> getAction();

    /**
     * With no permission and no rationale due, as on a first request, the system prompt is
     * launched through the launcher registered at construction.
     */
    protected void handlePermissionRequest() {
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Only these two service types start a check, so any other availability result does
            // nothing here, unlike the launcher callback, which falls back to Google.
            if (getServiceType() == ServiceType.HUAWEI_SERVICES) {
                initHuaweiLocationChangeSettings();
            } else if (getServiceType() == ServiceType.GOOGLE_SERVICES){
                initGoogleLocationChangeSettings();
            }

        } else if(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // A rationale being due means the user refused before, so no prompt is shown and the
            // refusal path runs directly.
            executeActionOrDialog();
        } else {
            launchActivityResult();
        }
    }
    private ServiceType getServiceType() {
        return CheckServiceAvailability.getAvailableService(this);
    }
    /**
     * Created as a field initializer because registerForActivityResult must be called before the
     * activity reaches STARTED, otherwise it throws.
     */
    private final ActivityResultLauncher<String> mRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // permission granted: check the device location settings
                    if (getServiceType() == ServiceType.HUAWEI_SERVICES) {
                        initHuaweiLocationChangeSettings();
                    } else {
                        initGoogleLocationChangeSettings();
                    }
                } else {
                    executeActionOrDialog();
                }
            });
    /**
     * The single refusal outcome, reached from the rationale case, a denied prompt, a failed
     * resolution and a declined or unsatisfied settings result.
     */
    private void executeActionOrDialog(){
        if(isOnBoarding){
            startOnBoardingAction();
        }else {
            showInfoDialog();
        }
    }

    private void launchActivityResult(){
        mRequestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initGoogleLocationChangeSettings() {
        LocationRequestBuilder.buildLocationSettingsRequest(this , REQUEST_CODE_CHECK_SETTINGS, locationSettingsResponse -> {
            // Reads the states from the response passed to the callback; only a usable location
            // leads on to the action.
            final boolean isLocationUsable = locationSettingsResponse.getLocationSettingsStates().isLocationUsable();
            if (isLocationUsable) {
                this.isLocationUsable = true;

                final Action action = getAction();
                if (action != null) {
                    // A single location request starts only when an action exists; with a null
                    // action only the flag changes.
                    UserLocationProvider_.getInstance_(this).startRequestSingleLocation();
                    // If the lifecycle check fails, the action is skipped, not queued. Posting to
                    // the main looper runs it after this callback returns, whichever thread
                    // delivered the response.
                    if (LifecycleUtilKt.isReadyForInvocation(this)) {
                        // run the action on the main thread
                        new Handler(Looper.getMainLooper()).post(()
                                -> action.execute(null));
                    }
                }
            } else {
                this.isLocationUsable = false;
            }
        });
    }
    private void initHuaweiLocationChangeSettings(){
        // A default request is enough here because it is only used to build the settings check; no
        // updates are requested from it.
        LocationRequest mLocationRequest = new LocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        // Check the device location settings.
        LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)
                // Define the listener for the result of the device location check.
                .addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                    @Override
                    public void onComplete(Task<LocationSettingsResponse> task) {

                        // On failure the exception is read as an ApiException; only the status
                        // code checked below starts a resolution, and any other code leaves the
                        // state and the UI unchanged.
                        if(task.isSuccessful()) {
                            final boolean isLocationUsable = task.getResult().getLocationSettingsStates().isLocationUsable();
                            if (isLocationUsable) {
                                // Delegates to onHappy, which repeats the Google path's success
                                // handling.
                                this.onHappy();
                            } else {
                                // Qualified because the local variable of the same name shadows
                                // the field inside this method.
                                KlPermissionActivity.this.isLocationUsable = false;
                            }
                        } else {
                            // If the device settings do not meet the requirements, prompt the user for authorization.
                            ApiException apiException = (ApiException) task.getException();
                            // 6: resolution required
                            if (apiException.getStatusCode() == 6) {
                                try {
                                    // Open the authorization screen for user. The user can choose whether to authorize the location setting change in the dialog box.
                                    ResolvableApiException rae = (ResolvableApiException) task.getException();
                                    // The user's choice returns through onActivityResult under
                                    // this request code.
                                    rae.startResolutionForResult(KlPermissionActivity.this, REQUEST_CODE_CHECK_SETTINGS);
                                } catch (Exception e) {
                                    // resolution could not be started
                                    executeActionOrDialog();
                                }
                            }
                        }
                    }

                    // Declared on the anonymous listener, so only this listener can call it. The
                    // unqualified isLocationUsable here is the outer field, because the anonymous
                    // class declares none and the shadowing local lives only in onComplete.
                    public void onHappy() {
                        isLocationUsable = true;

                        final Action action = getAction();
                        if (action != null) {
                            UserLocationProvider_.getInstance_(KlPermissionActivity.this).startRequestSingleLocation();
                            if (LifecycleUtilKt.isReadyForInvocation(KlPermissionActivity.this)) {
                                // run the action on the main thread
                                new Handler(Looper.getMainLooper()).post(()
                                        -> action.execute(null));
                            }
                        }
                    }
                });

    }
    private void showInfoDialog() {
        // The last argument ties this dialog's button result to the listener that
        // setFragmentResultListener registers.
        InfoDialog dialog = InfoDialog.Companion.createErrorDialog(getString(R.string.coupon_optin_dialog_title),
                getString(R.string.feature_requires_permission)
                , getString(R.string.ok), true, true, PERMISSION_REQUEST_KEY);
        // showNow commits the fragment transaction synchronously, so the dialog is added before
        // this method returns.
        dialog.showNow(getSupportFragmentManager(), "gpsPermissionDialog");
    }

    private void startOnBoardingAction() {
        final Action<Void> action = getAction();
        // Runs directly on the calling thread and starts no location request, unlike the settings
        // paths, which post to the main looper.
        if (action != null && LifecycleUtilKt.isReadyForInvocation(this)) {
            action.execute(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //If the location setting changes are approved by the user, check the settings again. If the change is denied, the action or a dialog follows.
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Any other request code only reaches super.
        switch (requestCode) {
            case REQUEST_CODE_CHECK_SETTINGS:
                if (locationManager == null) {
                    break;
                }
                // A non-cancelled result also needs the network provider enabled before the
                // settings are checked again. If the user approves but that provider is off, the
                // refusal path runs instead.
                if (resultCode != Activity.RESULT_CANCELED && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (getServiceType() == ServiceType.HUAWEI_SERVICES) {
                        initHuaweiLocationChangeSettings();
                    } else if (getServiceType() == ServiceType.GOOGLE_SERVICES) {
                        initGoogleLocationChangeSettings();
                    }
                } else {
                    executeActionOrDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered again on each resume with this activity as lifecycle owner; registering the
        // same key again replaces the earlier listener.
        setFragmentResultListener();
        // Paired with the removal in onStop, so the providers report to this activity only between
        // resume and stop.
        setLocationChangeCallbackListener();
    }

    @Override
    protected void onStop() {
        // Both casts need the concrete subclass to implement LocationChangeCallback and
        // StoreLocationChangeCallback, otherwise a ClassCastException is thrown, here and in
        // setLocationChangeCallbackListener.
        UserLocationProvider_.getInstance_(this).removeListener(((LocationChangeCallback) this));
        StoreLocationProvider_.getInstance_(this).removeListener(((StoreLocationChangeCallback) this));
        super.onStop();
    }

    private void setFragmentResultListener() {
        getSupportFragmentManager().setFragmentResultListener(PERMISSION_REQUEST_KEY, this, (requestKey, result) -> {
            // A bundle without this key reads as false, so dismissing the dialog any other way
            // does nothing.
            if (result.getBoolean("Primary Button Clicked")) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) { // the permission may still be requested
                    launchActivityResult();
                } else { // otherwise the user has to change it in the app settings
                    NavigationUtils.INSTANCE.openAppSettings(getBaseContext());
                }
            }
        });
    }

    /**
     * Registers this activity for user and store location changes.
     */
    private void setLocationChangeCallbackListener() {
        // Each resume adds this activity to both providers, and onStop removes it again.
        UserLocationProvider_.getInstance_(this).addListener((LocationChangeCallback) this);
        StoreLocationProvider_.getInstance_(this).addListener((StoreLocationChangeCallback) this);
    }

}
