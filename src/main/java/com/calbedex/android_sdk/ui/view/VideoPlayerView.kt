/*
 * Plays a muted, looping video from a URL on a TextureView inside a FrameLayout whose outline
 * rounds its corners by radius. A MediaPlayer is built once both a URL and a surface texture
 * exist, whichever arrives second triggering it, and is released when the texture is destroyed.
 * startPlayback and stopPlayback drive the player and the shouldPlay flag that the prepared and
 * error listeners read, while a listener hears about start, first frame, completion and errors.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.calbedex.android_sdk.helpers.CrashReportManager

class VideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TextureView.SurfaceTextureListener {
    private val textureView: TextureView = TextureView(context)
    private var mediaPlayer: MediaPlayer? = null
    private var videoSurface: Surface? = null
    /**
     * Allows one automatic re-prepare after an error; cleared each time preparation succeeds.
     */
    private var retried: Boolean = false
    private var videoUrl: String? = null
    internal var radius = 0f
    private var listener: VideoPlayerListener? = null
    /**
     * Records that playback was requested, so a player prepared afterwards starts by itself.
     */
    private var shouldPlay: Boolean = false
    private val logTag = "VideoPlayerView"
    var isVideoPosterEnabled: Boolean = false
        set(value) {
            field = value
        }
    init {
        // Set custom outline provider with initial radius
        outlineProvider = VideoPlayerOutlineProvider(this)
        invalidateOutline()
        clipToOutline = true

        addView(textureView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Keeps the view in layout and drawing while effectively invisible; the prepared listener
        // sets alpha to 1.
        alpha = 0.00001f
        textureView.surfaceTextureListener = this
    }

    /**
     * Custom outline provider class that draws rounded corners based on provided radius
     */
    private class VideoPlayerOutlineProvider(private val videoPlayerView: VideoPlayerView) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            if (videoPlayerView.radius > 0) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    videoPlayerView.radius
                )
            } else {
                outline.setRect(
                    0,
                    0,
                    view.width,
                    view.height
                )
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Update outline when size changes
        outlineProvider = VideoPlayerOutlineProvider(this)
        invalidateOutline()
    }

    /**
     * Frees any previous player and Surface before building new ones, so only one player renders
     * to the texture. The player is stored before setDataSource, so if any setup step throws, the
     * catch block releases it and leaves mediaPlayer null.
     */
    private fun prepareMediaPlayer(url: String, surfaceTexture: SurfaceTexture) {
        try {
            mediaPlayer?.release()
            MediaPlayer().also { mediaPlayer = it }.apply {
                setDataSource(context, Uri.parse(url))
                videoSurface?.release()
                videoSurface = Surface(surfaceTexture)
                setSurface(videoSurface)
                setVolume(0f, 0f)
                isLooping = true
                // Starts only when playback was requested, but in every case clears retried, makes
                // the view opaque and reports onVideoPlayerStart.
                setOnPreparedListener {
                    if (shouldPlay) {
                        start()
                    }
                    retried = false
                    alpha = 1f
                    listener?.onVideoPlayerStart()
                }
                setOnCompletionListener {
                    listener?.onVideoPlayerFinished()
                }
                // Retries only while playback is not requested and the player is not playing. The
                // first error sets retried and re-prepares if a URL and texture exist, while a
                // second error before a successful prepare gives up. Returning true marks the
                // error handled, so the completion listener is not called.
                setOnErrorListener { _, _, _ ->
                    if (!shouldPlay && mediaPlayer?.isPlaying == false) {
                        if (retried) {
                            shouldPlay = false
                        } else {
                            retried = true
                            if (isVideoPosterAvailable()) {
                                shouldPlay = false
                                textureView.surfaceTexture?.let { prepareMediaPlayer(videoUrl!!, it) }
                            }
                        }
                    }
                    listener?.onVideoPlayerError()
                    true
                }
                setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        listener?.onVideoPlaying()
                    }
                    false
                }
                // Center-crop: the texture is stretched along the axis where the video is
                // relatively wider or taller, filling the view and cropping the rest. A 200x200
                // view with a 1920x1080 video gets scaleX of about 1.78 and scaleY 1 around the
                // center, trimming the sides.
                setOnVideoSizeChangedListener { _, width, height ->
                    val velocityVector = this@VideoPlayerView.width.toFloat()/this@VideoPlayerView.height
                    val mediaVectorMedia = width.toFloat() / height

                    val scaleX: Float
                    val scaleY: Float

                    if (mediaVectorMedia > velocityVector) {
                        scaleX = mediaVectorMedia / velocityVector
                        scaleY = 1f
                    } else {
                        scaleX = 1f
                        scaleY = velocityVector / mediaVectorMedia
                    }

                    val matrix = Matrix()
                    matrix.setScale(scaleX, scaleY, this@VideoPlayerView.width / 2f, this@VideoPlayerView.height / 2f)
                    textureView.setTransform(matrix)
                    textureView.invalidate()
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    fun isVideoPosterAvailable(): Boolean {
        return !videoUrl.isNullOrEmpty()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (isVideoPosterAvailable()) {
            prepareMediaPlayer(videoUrl!!, surface)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    /**
     * Clears the play request and frees the player and Surface; returning true lets the
     * TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        shouldPlay = false
        mediaPlayer?.release()
        mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * Set the corner radius of the view
     * @param newRadius The radius in pixels to round the corners
     */
    fun setRadius(newRadius: Float) {
        this.radius = newRadius

        outlineProvider = VideoPlayerOutlineProvider(this)
        invalidateOutline()
    }

    fun setVideoPlayerListener(listener: VideoPlayerListener) {
        this.listener = listener
    }

    /**
     * Set the video url and start preparing media player
     */
    fun setVideoUrl(url: String) {
        // Prepares at once if the texture already exists, otherwise onSurfaceTextureAvailable does
        // it; each call replaces the current player.
        videoUrl = url
        textureView.surfaceTexture?.let {
            prepareMediaPlayer(videoUrl!!, it)
        }
    }

    /**
     * Start playing the video
     */
    fun startPlayback() {
        // Acts only on an existing player that is not playing. With no player yet, shouldPlay
        // stays false, so a player prepared later will not start on its own.
        if (mediaPlayer?.isPlaying == false) {
            try {
                mediaPlayer?.start()
                shouldPlay = true
            } catch (ex: IllegalStateException) {
                CrashReportManager().logException(logTag, ex, null)
            }
        }
    }

    /**
     * Stop playing the video
     */
    fun stopPlayback() {
        // Clears the request, then pauses and rewinds to 0; state errors are logged rather than
        // thrown.
        shouldPlay = false
        try {
            mediaPlayer?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                }
                if (player.currentPosition > 0) {
                    player.seekTo(0)
                }
            }
        } catch (ex: IllegalStateException) {
            CrashReportManager().logException(logTag, ex, null)
        }
    }
}
