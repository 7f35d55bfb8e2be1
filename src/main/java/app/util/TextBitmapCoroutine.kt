/*
 * Renders text onto a fresh 200 by 200 bitmap on the IO dispatcher and hands it back through the
 * Ref holder rather than a return value, so the caller reads bitmapHolder.element after the call
 * resumes.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import co.selnenia.blisskeyboard.BoardsApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This is suspend function based on coroutine
suspend fun drawTextOnBitmap(bitmapHolder: Ref.ObjectRef<Bitmap>, text:String) = withContext(Dispatchers.IO) {
    // bitmap created off main thread
    bitmapHolder.element = createBitmap(200, 200)

    val canvas = Canvas(bitmapHolder.element)
    canvas.drawColor(
        ContextCompat.getColor(
            BoardsApp.appContext,
            // background color resource
            2131099809
        )
    )
    val paint = Paint()

    paint.textSize = 86f
    paint.textAlign = Paint.Align.CENTER

    // The text is centred horizontally at x 100, with its baseline at y 130.
    canvas.drawText(
        text,
        200 / 2f,
        130f,
        paint
    )
}
