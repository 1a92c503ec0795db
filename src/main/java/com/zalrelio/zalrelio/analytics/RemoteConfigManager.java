/*
 * Configures Firebase Remote Config and answers boolean feature flags from it. initRemoteConfig
 * applies the fetch settings and the in-app defaults from remote_config_defaults. It then starts
 * fetchAndActivate and calls the callback when that task completes. isFeatureEnabled reads from
 * the same shared FirebaseRemoteConfig instance.
 */
package com.zalrelio.zalrelio.analytics;

import android.util.Log;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.zalrelio.zalrelio.R;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class RemoteConfigManager {
    private static final String TAG = "RemoteConfigManager";

    /**
     * Logs the installation id and a token fetched with forceRefresh true; only success listeners
     * are attached, so failures produce no log.
     */
    private void logFirebaseInstanceID() {
        FirebaseInstallations
                .getInstance()
                .getId()
                .addOnSuccessListener(s -> Log.d(TAG, "firebase id" + s));
        FirebaseInstallations
                .getInstance()
                .getToken(true)
                .addOnSuccessListener((InstallationTokenResult installationTokenResult) -> Log.d(TAG, "firebase token " + installationTokenResult.getToken()));
    }

    public void initRemoteConfig(boolean isDebugBuild, boolean isDeveloperBuild, RemoteConfigFetchCompleteCallback callback) {
        if (isDebugBuild) {
            logFirebaseInstanceID();
        }

        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();

        // Only builds that are both debug and developer lower the minimum fetch interval to 60
        // seconds; all others keep the library default.
        if (isDebugBuild && isDeveloperBuild) {
            builder.setMinimumFetchIntervalInSeconds(60);
        }

        remoteConfig.setConfigSettingsAsync(builder.build());
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The complete listener fires on both success and failure, so the callback signals that
        // the fetch finished, not that it succeeded; a null callback is allowed.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (callback != null)
                callback.onComplete();
        });
    }

    public boolean isFeatureEnabled(String configName) {
        // Returns false when the key has no fetched or default value, as the library does for a
        // missing boolean.
        return FirebaseRemoteConfig.getInstance().getBoolean(configName);
    }

    public interface RemoteConfigFetchCompleteCallback {
        void onComplete();
    }
}
