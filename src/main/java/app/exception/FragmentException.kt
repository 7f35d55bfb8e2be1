package app.exception

import androidx.fragment.app.FragmentManager

/**
 * Carries the fragment manager a failure belongs to; message may be null.
 */
abstract class FragmentException(
    val fragmentManager: FragmentManager,
    message: String?,
) : RuntimeException(message)
