/*
 * Holds the notification permission status as Compose state, computed from the platform permission
 * check and the rationale flag; the lifecycle observer and the result callback write recomputed
 * values into statusState so that readers recompose.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class NotificationPermissionState(
    val context: Context,
    val activity: Activity,
) : PermissionStateHolder {
    /**
     * With neverEqualPolicy, every write notifies readers, even when the recomputed status equals
     * the current one.
     */
    internal val statusState = mutableStateOf(computeStatus(), neverEqualPolicy())

    override val status by statusState

    internal fun computeStatus(): PermissionStatus =
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            PermissionStatus.Granted
        } else {
            // The flag records whether the platform advises showing a rationale before asking
            // again.
            PermissionStatus.Denied(
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS,
                ),
            )
        }
}
