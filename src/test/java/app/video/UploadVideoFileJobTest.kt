package app.video

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 6, job 5: the checks a picked video file passes before it is uploaded (mp4/mov only, at
 * most 512 MB and 10 minutes), as the upload's pick callback asks them.
 */
@RunWith(RobolectricTestRunner::class)
class UploadVideoFileJobTest {
    private fun check(name: String?, size: Long? = null, duration: Int? = null) =
        VideoFileUtils.validate(VideoFileInfo(Uri.parse("content://media/video/1"), name = name, size = size, duration = duration))

    @Test
    fun onlyMp4AndMovFilesWithinTheSizeAndLengthLimitsPass() {
        assertEquals(VideoValidationErrorCode.OK, check("walk.mp4", 536_870_912L, 600_000))
        assertEquals(VideoValidationErrorCode.OK, check("Walk.MOV"))
        assertEquals(VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE, check("walk.avi", 1L, 1))
        assertEquals(VideoValidationErrorCode.NOT_SUPPORTED_FILE_TYPE, check(null))
        assertEquals(VideoValidationErrorCode.FILE_TOO_BIG, check("walk.mp4", 536_870_913L, 600_001))
        assertEquals(VideoValidationErrorCode.FILE_TOO_LONG, check("walk.mov", 1L, 600_001))
    }
}
