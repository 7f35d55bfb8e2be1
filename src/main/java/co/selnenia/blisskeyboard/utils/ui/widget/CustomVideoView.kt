/*
 * Plays one video URI on a TextureView and rescales it inside the view according to a scale type
 * read from XML. The source, looping flag and listeners are first stored in fields. When the
 * surface texture becomes available, a MediaPlayer is built from those fields, prepared
 * synchronously and started; play() later restarts that same player with the current source. The
 * player reports the video size to onVideoSizeChanged, which passes it with the view size to
 * MatrixFactory and applies the resulting matrix with setTransform. Detaching from the window
 * releases the player and clears it.
 */
package co.selnenia.blisskeyboard.utils.ui.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import app.ui.centeredlist.PivotPoint
import app.ui.centeredlist.ScaleType
import app.ui.centeredlist.Size
import co.selnenia.blisskeyboard.R
import java.io.IOException

/**
 * A [TextureView] that plays the video at [source] and positions it inside the view with a
 * matrix chosen by its [ScaleType].
 *
 * The player is created when the surface texture becomes available and released when the
 * view is detached from its window.
 */
class CustomVideoView(context: Context, attrs: AttributeSet?) :
    TextureView(context, attrs, 0), TextureView.SurfaceTextureListener, MediaPlayer.OnVideoSizeChangedListener {


    /**
     * Only this class assigns it. It is null until the surface texture is available and again
     * after detaching, and play() does nothing while it is null.
     */
    var player: MediaPlayer? = null
        private set

    private var videoSource: Uri? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null
    private var preparedListener: MediaPlayer.OnPreparedListener? = null
    /**
     * Like the listener fields, this is read only when a player is built or play() runs, so
     * changing it does not affect a player that is already running.
     */
    private var shouldLoop = false
    private var scaleType: ScaleType = ScaleType.CENTER_CROP

    val source: Uri?
        get() = videoSource

    init {
        this.surfaceTextureListener = this
        // The finally block recycles the TypedArray even if reading the attribute throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomVideoView,
            0, 0
        )
        try {
            // the first attribute holds the ordinal of the scale type
            scaleType = typedArray.getInteger(0, 24).let {
                // The stored integer must be a valid ScaleType ordinal, because it indexes
                // values() directly.
                ScaleType.values()[it]
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The player is cleared after release so that later play() calls return early instead of using
     * a released player.
     */
    override fun onDetachedFromWindow() {
        this.player?.apply {
            release()
            this@CustomVideoView.player = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * If no source has been set, the player is created and configured but stays idle until play()
     * gives it a source.
     */
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val surface = Surface(surfaceTexture)
        try {
            val mediaPlayer = MediaPlayer()
            this.player = mediaPlayer
            mediaPlayer.apply {
                // Listeners are handed to the player only here, so listeners set after this point
                // reach a player only when a new surface creates one.
                setOnPreparedListener(preparedListener)
                setOnCompletionListener(completionListener)
                setOnVideoSizeChangedListener(this@CustomVideoView)
                isLooping = shouldLoop
                // The first also returns the URI, so the second block, with surface, prepare and
                // start, runs only when a source exists. The order follows MediaPlayer's states:
                // data source, then prepare, then start.
                videoSource?.also {
                    setDataSource(context, it)
                }?.also {
                    setSurface(surface)
                    prepare()
                    start()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            // Reset returns the player to its idle state, so a later play() can set a data source
            // again.
            this.player!!.reset()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            surface.release()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true tells TextureView that nothing more will be rendered into this texture.
        surface.release()
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    override fun onVideoSizeChanged(player: MediaPlayer?, videoWidth: Int, videoHeight: Int) {
        // A zero dimension means the size is not known yet, and the ratios in MatrixFactory would
        // divide by it.
        if (videoWidth == 0 || videoHeight == 0) return
        // This is the view's current laid-out size, taken at the moment the player reports the
        // video size.
        val viewWidth = width
        val viewHeight = height
        val videoSize = Size(videoWidth, videoHeight)
        val factory = MatrixFactory(viewSize = Size(viewWidth, viewHeight), videoSize = videoSize)
        val matrix = when(scaleType) {
            ScaleType.CENTER_CROP -> factory.cropMatrix(PivotPoint.CENTER)
            // A scale of 1 by 1 is the identity, so the video stays stretched to fill the whole
            // view.
            ScaleType.CENTER_INSIDE -> {
                factory.pivotMatrix(1f, 1f, pivot = PivotPoint.LEFT_TOP)
            }
            ScaleType.FIT_START -> factory.fitMatrix(PivotPoint.LEFT_TOP)
            ScaleType.FIT_CENTER -> factory.fitMatrix(PivotPoint.CENTER)
            ScaleType.FIT_END -> factory.fitMatrix(PivotPoint.RIGHT_BOTTOM)
            ScaleType.LEFT_TOP -> factory.naturalMatrix(PivotPoint.LEFT_TOP)
            ScaleType.LEFT_CENTER -> factory.naturalMatrix(PivotPoint.LEFT_CENTER)
            ScaleType.LEFT_BOTTOM -> factory.naturalMatrix(PivotPoint.LEFT_BOTTOM)
            ScaleType.CENTER_TOP -> factory.naturalMatrix(PivotPoint.CENTER_TOP)
            ScaleType.CENTER -> factory.naturalMatrix(PivotPoint.CENTER)
            ScaleType.CENTER_BOTTOM -> factory.naturalMatrix(PivotPoint.CENTER_BOTTOM)
            ScaleType.RIGHT_TOP -> factory.naturalMatrix(PivotPoint.RIGHT_TOP)
            ScaleType.RIGHT_CENTER -> factory.naturalMatrix(PivotPoint.RIGHT_CENTER)
            ScaleType.RIGHT_BOTTOM -> factory.naturalMatrix(PivotPoint.RIGHT_BOTTOM)
            ScaleType.CROP_LEFT_TOP -> factory.cropMatrix(PivotPoint.LEFT_TOP)
            ScaleType.CROP_LEFT_CENTER -> factory.cropMatrix(PivotPoint.LEFT_CENTER)
            ScaleType.CROP_LEFT_BOTTOM -> factory.cropMatrix(PivotPoint.LEFT_BOTTOM)
            ScaleType.CROP_CENTER_TOP -> factory.cropMatrix(PivotPoint.CENTER_TOP)
            ScaleType.CROP_CENTER -> factory.cropMatrix(PivotPoint.CENTER)
            ScaleType.CROP_CENTER_BOTTOM -> factory.cropMatrix(PivotPoint.CENTER_BOTTOM)
            ScaleType.CROP_RIGHT_TOP -> factory.cropMatrix(PivotPoint.RIGHT_TOP)
            ScaleType.CROP_RIGHT_CENTER -> factory.cropMatrix(PivotPoint.RIGHT_CENTER)
            ScaleType.CROP_RIGHT_BOTTOM -> factory.cropMatrix(PivotPoint.RIGHT_BOTTOM)
            // SMART types fit the video when it is larger than the view in either dimension and
            // show it at natural size otherwise. For example, a 1920x1080 video in a 1080x600 view
            // is fitted, while a 640x360 video in the same view is shown at natural size.
            ScaleType.SMART_LEFT_TOP -> if (videoWidth > viewWidth || videoHeight > viewHeight) {
                factory.fitMatrix(PivotPoint.LEFT_TOP)
            } else {
                factory.naturalMatrix(PivotPoint.LEFT_TOP)
            }
            ScaleType.SMART_CENTER -> if (videoWidth > viewWidth || videoHeight > viewHeight) {
                factory.fitMatrix(PivotPoint.CENTER)
            } else {
                factory.naturalMatrix(PivotPoint.CENTER)
            }
            ScaleType.SMART_RIGHT_BOTTOM -> if (videoWidth > viewWidth || videoHeight > viewHeight) {
                factory.fitMatrix(PivotPoint.RIGHT_BOTTOM)
            } else {
                factory.naturalMatrix(PivotPoint.RIGHT_BOTTOM)
            }
            else -> null
        }
        if (matrix != null)
            this.setTransform(matrix)
    }

    fun setLooping(looping: Boolean) {
        shouldLoop = looping
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        completionListener = listener
    }

    fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        preparedListener = listener
    }

    /**
     * This only stores the URI. Playback begins when the surface becomes available or when play()
     * is called.
     */
    fun setSource(source: Uri) {
        videoSource = source
    }

    /**
     * Plays the current [source] from its start in the player the surface already has. Before the
     * surface is available there is no player, and the source plays once it is.
     */
    fun play() {
        val mediaPlayer = player ?: return
        val uri = videoSource ?: return
        try {
            // Reset is needed because setDataSource is accepted only in the idle state, and the
            // player may currently be prepared or playing.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(context, uri)
            // A new Surface wraps the current texture and is handed to the player. If the texture
            // is null, the player keeps whatever surface it already has.
            surfaceTexture?.let { Surface(it).apply { mediaPlayer.setSurface(this); release() } }
            mediaPlayer.isLooping = shouldLoop
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    /**
     * Builds the transform matrices for a video of [videoSize] shown in a view of [viewSize].
     *
     * @property viewSize The size of the view showing the video
     * @property videoSize The resolution of the video we are trying to play
     */
    class MatrixFactory(
        val viewSize: Size,
        val videoSize: Size
    ) {
        /**
         * Scales the stretched video back to its own resolution around [pivotPoint].
         */
        fun naturalMatrix(pivotPoint: PivotPoint): Matrix {
            // TextureView stretches the video to fill the view, so scaling by video size over view
            // size undoes the stretch. For example, a 320x240 video in a 640x480 view gives 0.5 by
            // 0.5.
            val xScale = videoSize.width / viewSize.width.toFloat()
            val yScale = videoSize.height / viewSize.height.toFloat()
            return pivotMatrix(xScale, yScale, pivotPoint)
        }

        /**
         * Scales the video so that it covers the whole view, cropping what overflows,
         * around [pivotPoint].
         */
        fun cropMatrix(pivotPoint: PivotPoint): Matrix {

            // For example, a 500x500 video in a 1000x500 view gives widthRatio 2 and heightRatio
            // 1. The larger scale, 2, yields scaleX 1 and scaleY 2, so the height doubles around
            // the pivot and the part past the view edges is cut off.
            val widthRatio = viewSize.width / videoSize.width.toFloat()
            val heightRatio = viewSize.height / videoSize.height.toFloat()
            val scale = widthRatio.coerceAtLeast(heightRatio)

            return pivotMatrix(scale / widthRatio, scale / heightRatio, pivotPoint)
        }

        /**
         * Makes the matrix on the video to represent it being fitted to the view at the given
         * pivot point within the view.
         */
        fun fitMatrix(pivot: PivotPoint): Matrix {
            // With a 500x500 video in a 1000x500 view, widthRatio = 2, heightRatio = 1, scale = 1,
            // giving scaleX = 0.5 and scaleY = 1.
            val widthRatio = viewSize.width / videoSize.width.toFloat()
            val heightRatio = viewSize.height / videoSize.height.toFloat()

            // Taking the smaller ratio makes the whole video fit inside the view, leaving empty
            // bands on the other axis.
            val scale = widthRatio.coerceAtMost(heightRatio)

            // both scales keep the video's aspect ratio
            return pivotMatrix(
                scaleX = scale / widthRatio,
                scaleY = scale / heightRatio,
                pivot = pivot
            )

        }

        /**
         * Scales by [scaleX] and [scaleY] around the point of the view given by [pivot].
         */
        fun pivotMatrix(scaleX: Float, scaleY: Float, pivot: PivotPoint) : Matrix = with(viewSize) {
            // The pivot coordinates are in view pixels: 0, half the size, or the full size on each
            // axis. Any PivotPoint not listed below throws.
            val w = width.toFloat()
            val h = height.toFloat()
            when (pivot) {
                PivotPoint.LEFT_TOP -> scaleMatrix(scaleX, scaleY, 0f, 0f)
                PivotPoint.LEFT_CENTER -> scaleMatrix(scaleX, scaleY, 0f, h / 2f)
                PivotPoint.LEFT_BOTTOM -> scaleMatrix(scaleX, scaleY, 0f, h)
                PivotPoint.CENTER_TOP -> scaleMatrix(scaleX, scaleY, w / 2f, 0f)
                PivotPoint.CENTER -> scaleMatrix(scaleX, scaleY, w / 2f, h / 2f)
                PivotPoint.CENTER_BOTTOM -> scaleMatrix(scaleX, scaleY, w / 2f, h)
                PivotPoint.RIGHT_TOP -> scaleMatrix(scaleX, scaleY, w, 0f)
                PivotPoint.RIGHT_CENTER -> scaleMatrix(scaleX, scaleY, w, h / 2f)
                PivotPoint.RIGHT_BOTTOM -> scaleMatrix(scaleX, scaleY, w, h)
                else-> throw IllegalArgumentException("Illegal PivotPoint")
            }
        }

        companion object {
            @JvmStatic
            fun scaleMatrix(
                scaleX: Float,
                scaleY: Float,
                px: Float,
                py: Float
            ): Matrix {
                val matrix = Matrix()
                // setScale keeps the point (px, py) fixed, so the scaled video stays anchored to
                // that point of the view.
                matrix.setScale(scaleX, scaleY, px, py)
                return matrix
            }
        }

    }
}
