@file:JvmName("ClientConfigurationKt")

package co.selnenia.blisskeyboard.services.clientconfiguration.model

// Rows of the sizing with the largest minimum aspect the given aspect reaches; 6 if none matches.
fun List<ImageSizing>.rowsForAspect(aspect: Float): Int =
    (sortedByDescending { it.minAspect }.firstOrNull { aspect >= it.minAspect }?.rows
        ?: 6L).toInt()
