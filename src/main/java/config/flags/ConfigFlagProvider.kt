package config.flags

import co.selnenia.blisskeyboard.services.config.flags.api.models.ConfigFlag

/**
 * kind 0 returns the set of all flags; any other value returns an empty mutable HashMap.
 */
class ConfigFlagProvider(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Collects the object instance of every flag declared under each sealed flag group.
            0 -> buildSet<ConfigFlag> {
                for (group in ConfigFlag::class.sealedSubclasses) {
                    // Each leaf under a group must be an object; otherwise objectInstance is null
                    // and the cast throws.
                    addAll(group.sealedSubclasses.map { it.objectInstance as ConfigFlag })
                }
            }
            else -> java.util.HashMap<Any, Any>()
        }
    }
}
