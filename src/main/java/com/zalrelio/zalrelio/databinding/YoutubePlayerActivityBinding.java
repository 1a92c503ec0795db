/*
 * Binds the youtube_player_activity layout, a LinearLayout root holding one YouTubePlayerView, to
 * a field for direct access. inflate creates the layout unattached, adds it to a parent only when
 * asked, and passes the root to bind. bind finds the player by id and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.zalrelio.zalrelio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrelio.zalrelio.R;

public final class YoutubePlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubePlayer;

  private YoutubePlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.youtubePlayer = youtubePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the binding's root equal to the
    // inflated LinearLayout. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.youtube_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerActivityBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = rootView.findViewById(id);
      if (youtubePlayer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new YoutubePlayerActivityBinding((LinearLayout) rootView, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
