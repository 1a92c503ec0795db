/*
 * Plays one YouTube video named by the "VIDEO_URL" extra of the launching intent. onCreate
 * inflates the binding and sets it as the content view. Once the views exist, init reads the extra
 * and a key from the app's manifest metadata, then starts initializing the player with this
 * activity as the listener. On success the video is loaded and played unless the player restored
 * its own state; on failure a snackbar reports it. mVideoUrl is set in init and read in the
 * success callback, so init must run before initialization completes.
 */
package com.zalrelio.recipes.ui.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.zalrelio.recipes.R;
import com.zalrelio.recipes.databinding.YoutubePlayerActivityBinding;
import com.zalrelio.uicore.snackbar.KSnackbarManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;

@EActivity
public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final String TAG = YoutubePlayerActivity.class.getSimpleName();

    @Bean
    protected KSnackbarManager mSnackbarManager;

    private String mVideoUrl;
    private YoutubePlayerActivityBinding binding;

    @AfterViews
    protected void init() {
        // Without extras there is no video to show, so the player is never initialized and stays
        // blank.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        mVideoUrl = getIntent().getExtras().getString("VIDEO_URL");
        String youtubeID;
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            youtubeID = bundle.getString("com.zalrelio.zalrelio.YoutubeId");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
            return;
        }

        // binding is non-null only between onCreate and onDestroy, so initialization is skipped
        // outside that span.
        if (binding != null) {
            binding.youtubePlayer.initialize(youtubeID, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YoutubePlayerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // When wasRestored is true, the player resumes its previous video and position, so loading
        // it again would restart playback.
        if (!wasRestored) {
            youTubePlayer.loadVideo(mVideoUrl);
            youTubePlayer.play();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        // The failure result is not inspected, so every kind of failure shows the same message for
        // 5000 ms.
        mSnackbarManager.showInfoErrorSnackbar(R.string.youtube_player_failed, 5000);
    }
}
