/*
 * Plays one YouTube video in a full activity. Once the layout's views are injected, init reads the
 * VIDEO_URL extra from the launching intent and a key from the application's manifest meta-data.
 * It then starts initializing the player view with that key, passing this activity as the
 * listener. The player reports back through the two callbacks: success loads and plays the stored
 * video, and failure shows an error snackbar.
 */
package com.zalrelio.zalrelio.recipe.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrelio.zalrelio.R;
import com.zalrelio.uicore.snackbar.KSnackbarManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.youtube_player_activity)
public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    private static final String TAG = YoutubePlayerActivity.class.getSimpleName();

    @Bean
    protected KSnackbarManager mSnackbarManager;

    @ViewById(R.id.youtubePlayer)
    protected YouTubePlayerView mYoutubePlayer;
    private String mVideoUrl;

    @AfterViews
    protected void init() {
        // Without extras there is no video to show, so the player is never initialized and neither
        // callback fires.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        mVideoUrl = getIntent().getExtras().getString("VIDEO_URL");
        String youtubeId;
        try {
            // NameNotFoundException is thrown if the package cannot be found. In that case the
            // error is logged and the player is left uninitialized.
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            youtubeId = bundle.getString("com.zalrelio.zalrelio.YoutubeId");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.toString());
            return;
        }
        mYoutubePlayer.initialize(youtubeId, this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        mSnackbarManager.showInfoErrorSnackbar(R.string.youtube_player_failed, 5000);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true the player is resuming earlier state, so the video is loaded
        // and played only on a fresh initialization.
        if (!wasRestored) {
            player.loadVideo(mVideoUrl);
            player.play();
        }
    }
}
