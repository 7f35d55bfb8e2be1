/*
 * Supplies shared dependencies for a ComponentContext through extension accessors. Each accessor
 * first looks in lookupMap, keyed by class name, and returns any entry there directly. The two
 * singleton accessors otherwise lock the instances map, check it again, build the object and store
 * it with putIfAbsent, so each context keeps one instance. getRequestManager builds on
 * getRepository and getFcmModule, while getFcmModule never writes to either map.
 */
package app.di

import analytics.DependencyAnalytics
import component.ComponentContext
import config.MessagingModuleConfig
import messaging.DependencyMessaging
import messaging.MessagingDependencyImpl
import module.ModuleConfig
import module.ModuleEntry
import token.TokenStore
import token.TokenStoreImpl

public fun ComponentContext.getRepository(): DependencyAnalytics {
    val dependencyName: String = DependencyAnalytics::class.java.name
    val lookup = this.lookupMap
    val cached = lookup[dependencyName] as? DependencyAnalytics
    // An entry in lookupMap is returned without taking the lock and is never copied into
    // instances.
    if (cached == null) {
        val lock = this.instances
        synchronized(lock) {
            val instanceName: String = DependencyAnalytics::class.java.name
            val instanceMap = this.instances
            var instance: Any? = instanceMap[instanceName]
            // Checking again inside the lock stops two threads that both missed from each building
            // an object.
            if (instance == null) {
                val dependencyAnalytics: DependencyAnalytics = DependencyAnalytics(this.logSink)
                // If an entry appeared anyway, putIfAbsent returns it and the new object is
                // dropped, so every caller sees the first one stored.
                val putIfAbsent: Any? = instanceMap.putIfAbsent(instanceName, dependencyAnalytics)
                instance = dependencyAnalytics
                if (putIfAbsent != null) {
                    instance = putIfAbsent
                }
            }
            return instance as DependencyAnalytics
        }
    }
    return cached
}

public fun ComponentContext.getRequestManager(): DependencyMessaging {
    val dependencyName: String = DependencyMessaging::class.java.name
    val lookup = this.lookupMap
    val cached = lookup[dependencyName] as? DependencyMessaging
    if (cached == null) {
        val lock = this.instances
        synchronized(lock) {
            val instanceName: String = DependencyMessaging::class.java.name
            val instanceMap = this.instances
            var instance: Any? = instanceMap[instanceName]
            if (instance == null) {
                // getRepository locks the same instances object again; JVM monitors are reentrant,
                // so this nested call does not deadlock.
                val repository: DependencyAnalytics = getRepository()
                val fcmModule: MessagingModuleConfig = getFcmModule()
                var tokenStore: TokenStore? = this.lookupMap[TokenStore::class.java.name] as? TokenStore
                // A TokenStore from lookupMap is used as it is; otherwise a new TokenStoreImpl is
                // made here and kept only inside the messaging instance.
                if (tokenStore == null) {
                    val context = this.logSink
                    val tokenFcmModule: MessagingModuleConfig = getFcmModule()
                    tokenStore = TokenStoreImpl(context, tokenFcmModule)
                }
                instance = MessagingDependencyImpl(repository, fcmModule, tokenStore)
                val putIfAbsent: Any? = instanceMap.putIfAbsent(instanceName, instance)
                if (putIfAbsent != null) {
                    instance = putIfAbsent
                }
            }
            return instance as DependencyMessaging
        }
    }
    return cached
}

public fun ComponentContext.getFcmModule(): MessagingModuleConfig {
    val dependencyName: String = MessagingModuleConfig::class.java.name
    val lookup = this.lookupMap
    val targetObj = lookup[dependencyName] as? MessagingModuleConfig
    if (targetObj != null) {
        return targetObj
    }
    // With no entry in lookupMap, the config registered under the module key is used. A missing
    // entry, or one of another config type, yields a new MessagingModuleConfig(null) on every
    // call.
    val moduleEntry: ModuleEntry? = ComponentContext.modules["MessagingPushFCM"]
    val moduleConfig: ModuleConfig? = if (moduleEntry != null) moduleEntry.moduleConfig else null
    var fcmConfig: MessagingModuleConfig? = moduleConfig as? MessagingModuleConfig
    if (fcmConfig == null) {
        fcmConfig = MessagingModuleConfig(null)
    }
    return fcmConfig
}
