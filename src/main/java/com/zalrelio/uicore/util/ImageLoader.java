package com.zalrelio.uicore.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.zalrelio.util.MyraRequestBuilder;
import com.zalrelio.ui.image.ImageCache;
import com.zalrelio.util.logging.RemoteLogger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

import static com.zalrelio.uicore.R.drawable.fallback;
import static com.zalrelio.util.LifecycleUtilKt.isReadyForInvocation;

/**
 * Thin wrapper over Glide; every public entry returns without loading when isReadyForInvocation
 * rejects mContext, so calls made after the host is gone do nothing.
 */
@EBean
public class ImageLoader implements ImageCache {

  @RootContext
  protected Context mContext;

  @Bean
  protected RemoteLogger mRemoteLogger;

  /**
   * a method for handling non-imageview targets
   *
   * @param urlToLoad the url to load
   * @param targetUI  the ui element
   */
  private void loadImageUrlIntoView(final String urlToLoad, View targetUI) {
    // Skipping here keeps Glide.with from being called on a context that is not ready for
    // invocation.
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    final View targetView = targetUI;
    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
        .load(new MyraRequestBuilder().build(urlToLoad))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .placeholder(fallback)
        .centerCrop();

    // A CustomViewTarget is used because a plain View has no image slot; the result is applied as
    // the view background.
    requestBuilder.into(new CustomViewTarget<View, Drawable>(targetUI) {
      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.invalidateDrawable(resource);
        targetView.setBackground(resource);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Failure and clearing both fall back to the shared fallback drawable, so the view never
        // keeps a stale or recycled background.
        targetView.setBackground(mContext.getDrawable(fallback));
      }

      @Override
      protected void onResourceCleared(@Nullable Drawable placeholder) {
        targetView.setBackground(mContext.getDrawable(fallback));
      }
    });
  }

  /**
   * Sets the given dimensions on the target UI view element and invalidates it with the fallback image.
   *
   * @param height           the height to set
   * @param width            the width to set
   * @param fallbackDrawable the drawable for the fallback image
   */
  private void adjustFallbackImage(final View targetUI, Integer height, Integer width, Drawable fallbackDrawable) {
    // Assigning Integer to int fields unboxes, so a null height or width throws here.
    targetUI.getLayoutParams().height = height;
    targetUI.getLayoutParams().width = width;
    targetUI.invalidateDrawable(fallbackDrawable == null ? mContext.getResources().getDrawable(fallback) : fallbackDrawable);
  }

  /**
   * @param urlToLoad        the url
   * @param desiredWidth     width, 0 to use the width of the target view
   * @param targetUI         UI view to load the image into
   * @param desiredHeight    height
   * @param fallbackDrawable drawable to show if the image can't be loaded
   */
  public void loadImageUrlInto(String urlToLoad, View targetUI, Integer desiredWidth, Integer desiredHeight, Drawable fallbackDrawable) {
    // A desiredWidth of 0 means "use the target's current width"; before layout getWidth() may
    // still be 0.
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    final View targetView = targetUI;
    final Drawable fallBackDrawable = fallbackDrawable;
    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
        .load(MyraRequestBuilder.builder().build(urlToLoad))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(fallback)
        .override(desiredWidth == 0 ? targetView.getWidth() : desiredWidth, desiredHeight)
        .centerCrop();

    // Copied into finals so the anonymous target can read them when the resource is cleared.
    final Integer height = desiredHeight;
    final Integer width = desiredWidth;
    requestBuilder.into(new CustomViewTarget<View, Drawable>(targetUI) {
      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.invalidateDrawable(resource);
        targetView.setBackground(resource);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // On failure the caller's drawable is set as is, so a null fallbackDrawable leaves no
        // background; only the cleared path substitutes the default.
        targetView.setBackground(fallBackDrawable);
      }

      @Override
      protected void onResourceCleared(@Nullable Drawable placeholder) {
        adjustFallbackImage(targetView, height, width, fallBackDrawable);
      }
    });
  }

  /**
   * Cache an image in Glide disk cache without loading it into any View.
   * The image is cached with a CenterInside transformation applied.
   *
   * @param imageUrl the URL of the image to cache
   */
  @Override
  @UiThread
  public void cache(String imageUrl) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    // Preload at SIZE_ORIGINAL with CenterInside and AUTOMATIC; a later view load only reuses this
    // entry if it asks for the same transformation and size, and the URL here is not passed
    // through MyraRequestBuilder.
    Glide.with(mContext)
        .load(imageUrl)
        .transform(new CenterInside())
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
  }

  /**
   * Synchronized convenience overload with placeholder and no callback; any exception is reported
   * to the remote logger instead of reaching the caller.
   */
  public synchronized void loadImageUrlIntoImageView(final String urlToLoad, final ImageView targetUI) {
    try {
      loadImageUrlIntoImageView(urlToLoad, targetUI, null, true);
    } catch (Exception e) {
      mRemoteLogger.logException(new RuntimeException("Failed to load image with Glide", e));
    }
  }

  /**
   * With a null imageView the request is configured but never started, so the callback is not
   * invoked.
   */
  public void loadImageUrlIntoImageView(String normalImageUrl, ImageView imageView, final LoaderCallback callback, boolean placeholder) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
        .load(new MyraRequestBuilder().build(normalImageUrl))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    if (placeholder) {
      requestBuilder.placeholder(fallback);
    }
    if (callback != null) {
      requestBuilder.listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          callback.onSuccess();
          // Returning false lets Glide still deliver the result to the target after notifying the
          // callback.
          return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          callback.onFailed();
          return false;
        }
      });
    }

    if (imageView != null) {
      requestBuilder
          .fitCenter()
          .into(imageView);
    }
  }

  /**
   * Loads the image, requested for the width of the image view, into the image view
   * with a CenterInside transformation.
   *
   * @param normalImageUrl the image url
   * @param targetUI       image view to load the image into
   * @param errorDrawable  drawable to show if the image can't be loaded
   */
  public void loadImageUrlIntoView(@Nullable String normalImageUrl, ImageView targetUI, @DrawableRes int errorDrawable) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    Glide.with(mContext)
        .load(MyraRequestBuilder.builder().build(normalImageUrl, targetUI.getWidth()))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .transform(getPreloadedImagesTransformation())
        .into(new CustomViewTarget<ImageView, Drawable>(targetUI) {
          @Override
          public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            view.setImageDrawable(resource);
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawableNew) {
            // errorDrawable is a resource id resolved only when the failure happens.
            view.setImageDrawable(mContext.getDrawable(errorDrawable));
          }

          @Override
          protected void onResourceCleared(@Nullable Drawable placeholder) {
            view.setImageDrawable(mContext.getDrawable(fallback));
          }
        });
  }

  /**
   * @param normalImageUrl original imageUrl
   * @param progressBar    the view to load the image into
   */
  public void loadImageUrlInto(String normalImageUrl, View progressBar) {
    loadImageUrlIntoView(normalImageUrl, progressBar);
  }

  /**
   * @param normalImageUrl original imageUrl
   * @param progressBar    image view to load the image into
   * @param errorDrawable  the fallback drawable
   * @param callback       callback for load events
   */
  public void loadImageUrlInto(String normalImageUrl, ImageView progressBar, @DrawableRes int errorDrawable, LoaderCallback callback) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    // The URL is loaded unchanged, without MyraRequestBuilder; callback must be non-null or the
    // listener throws.
    RequestBuilder requestBuilder = Glide.with(mContext)
        .load(normalImageUrl)
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            progressBar.setImageDrawable(mContext.getDrawable(errorDrawable));
            callback.onFailed();
            // Returning true consumes the failure, so Glide leaves the target alone and the error
            // drawable set just above stays.
            return true;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            callback.onSuccess();
            return false;
          }
        });
    requestBuilder.into(progressBar);
  }

  /**
   * Single place defining the transformation shared with cache(); changing it here affects
   * matching for every load that uses it.
   */
  @NonNull
  private BitmapTransformation getPreloadedImagesTransformation() {
    return new CenterInside();
  }

  /**
   * Loads the image, requested for the width of the view, as the background of the view
   * with a CenterInside transformation.
   *
   * @param normalImageUrl the image url
   * @param targetUI       view to load the image into
   * @param errorDrawable  drawable to show if the image can't be loaded
   */
  public void loadBackgroundImageUrlIntoView(String normalImageUrl, View targetUI, @DrawableRes int errorDrawable) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    Glide.with(mContext)
        .load(MyraRequestBuilder.builder().build(normalImageUrl, targetUI.getWidth()))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .transform(getPreloadedImagesTransformation())
        .into(new CustomViewTarget<View, Drawable>(targetUI) {
          @Override
          public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            view.setBackground(resource);
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawableNew) {
            view.setBackground(mContext.getDrawable(errorDrawable));
          }

          @Override
          protected void onResourceCleared(@Nullable Drawable placeholder) {
            view.setBackground(mContext.getDrawable(fallback));
          }
        });
  }

  /**
   * Load image into ImageView without using the Myra request builder.
   *
   * @param directImageUrl the image URL, loaded as is
   */
  public void loadDirectImageUrlIntoImageViewWithoutMyra(String directImageUrl, final ImageView imageView) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    Glide.with(mContext)
        .load(directImageUrl)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(fallback)
        .into(imageView);
  }

  /**
   * Load image without applying a transformation.
   *
   * @param normalImageUrl the image url
   * @param errorDrawable  value passed on to the Myra request builder together with the url
   */
  public void loadImageUrlIntoViewNoMod(String normalImageUrl, ImageView targetUI, int errorDrawable) {
    if (!isReadyForInvocation(mContext)) {
      return;
    }
    Glide.with(mContext)
        .load(MyraRequestBuilder.builder().build(normalImageUrl, errorDrawable))
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .placeholder(fallback)
        .into(targetUI);
  }

  /**
   * Reports the outcome of a load to the caller.
   */
  public interface LoaderCallback {
    void onSuccess();

    void onFailed();
  }

}
