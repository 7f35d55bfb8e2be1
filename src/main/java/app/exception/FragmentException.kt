package app.exception

import androidx.fragment.app.Fragment

/**
 * Carries the fragment a failure belongs to; message may be null.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
