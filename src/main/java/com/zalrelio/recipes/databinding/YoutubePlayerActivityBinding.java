/*
 * Holds typed references to the views of the YouTube player layout. inflate turns the layout
 * resource into a view tree without attaching it, optionally adds it to a parent, then hands the
 * root to bind. bind looks up the player child by id and wraps the root and the player in one
 * instance. The root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.zalrelio.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.zalrelio.recipes.R;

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
    // Inflating with attachToParent false and adding the view afterwards keeps root pointing at
    // the inflated layout rather than at the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.youtube_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return to a single error path, which
    // reports the missing view by its resource name instead of its raw id.
    missingId: {
      id = R.id.youtubePlayer;
      YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayer == null) {
        break missingId;
      }

      return new YoutubePlayerActivityBinding((LinearLayout) rootView, youtubePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
