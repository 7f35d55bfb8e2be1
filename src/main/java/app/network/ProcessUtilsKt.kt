/*
 * Declares a zero-valued constant and a private log tag made by WorkManager's Logger.
 */
package app.network

import androidx.work.Logger

const val NONE = 0

private val TAG = Logger.tagWithPrefix("ProcessUtils")
