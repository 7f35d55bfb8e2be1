/*
 * Groups a plan's top-ups, features, activations, monetized flag and limits; activations defaults
 * to empty.
 */
package co.selnenia.blisskeyboard.data.repository.user.model

data class Plan(
    val topups: Topups? = null,
    val features: Feature? = null,
    val activations: List<Activation> = emptyList(),
    val monetized: Boolean = false,
    val limits: Limit? = null,
)
