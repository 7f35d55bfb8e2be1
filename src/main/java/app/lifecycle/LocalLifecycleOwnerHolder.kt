/*
 * Provides a LocalLifecycleOwner composition local. It reuses compose-ui's local when reflection
 * finds a non-deprecated getter, and otherwise falls back to a static local whose default throws.
 * The lookup runs once, when the object initializes.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

internal object LocalLifecycleOwnerHolder {
    @JvmField
    val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        findProvidedLocalLifecycleOwner()
            ?: staticCompositionLocalOf(ThrowingLifecycleOwnerDefault)

    // Reuses the LocalLifecycleOwner of compose-ui when it can be found and is not deprecated.
    private fun findProvidedLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner>? {
        return try {
            // The !! throws when LifecycleOwner's class loader is null. The catch below turns
            // that, or a missing class or method, into null.
            val method = LifecycleOwner::class.java.classLoader!!.loadClass(
                "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt"
            ).getMethod("getLocalLifecycleOwner")

            // A deprecated getter yields null so that the fallback local is created.
            if (method.annotations.any { it is Deprecated }) {
                null
            } else {
                @Suppress("UNCHECKED_CAST")
                method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            }
        } catch (throwable: Throwable) {
            // Any Throwable, errors included, leads to the fallback.
            null
        }
    }

    /**
     * Reading the fallback without a provided owner throws at once.
     */
    private object ThrowingLifecycleOwnerDefault : () -> LifecycleOwner {
        override fun invoke(): Nothing {
            throw IllegalStateException(
                "CompositionLocal LocalLifecycleOwner not present"
            )
        }
    }
}
