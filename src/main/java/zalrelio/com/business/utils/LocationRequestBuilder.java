package zalrelio.com.business.utils;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

@Deprecated
public class LocationRequestBuilder {

    private static final String TAG = LocationRequestBuilder.class.getSimpleName();

    /**
     * Balanced power accuracy priority, with no interval set.
     */
    public static LocationRequest buildLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        return locationRequest;
    }

    /**
     * Checks whether device settings satisfy the request. The success listener is optional. On a
     * resolvable failure the user is shown the system dialog, and the result arrives in the
     * activity under requestCode. Other failures are ignored.
     */
    public static void buildLocationSettingsRequest(final Activity activity, final int requestCode, final OnSuccessListener<LocationSettingsResponse> successListener) {
        // Create a location request
        final LocationRequest locationRequest = LocationRequestBuilder.buildLocationRequest();
        // Build a request with the built location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        //Checks if the users location is active
        final SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        final Task<LocationSettingsResponse> locationSettingsResponseTask = settingsClient.checkLocationSettings(locationSettingsRequest);
        // If a success listener is set, add it to the task
        if (successListener != null) {
            locationSettingsResponseTask.addOnSuccessListener(successListener);
        }
        // Add a failure listener
        locationSettingsResponseTask.addOnFailureListener(exception -> {
            Exception e = exception;
            if (e instanceof ResolvableApiException) {
                // When exception occurred the device location must be turned on.
                ResolvableApiException resolvableException = (ResolvableApiException) e;
                try {
                    // Ask the user to resolve the location settings
                    resolvableException.startResolutionForResult(activity, requestCode);
                } catch (IntentSender.SendIntentException failure) {
                    // Logs the original exception, not the send failure.
                    Log.e(TAG, e.toString());
                }
            }
        });
    }
}
