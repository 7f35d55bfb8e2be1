package app.run

import app.di2.AppComponentImpl
import co.selnenia.blisskeyboard.services.clientconfiguration.model.ActionResolverPermissions
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/** A permission that allows an action outright. */
val allowed = mapOf("type" to "boolean", "value" to true)

private fun permissionsDocument() =
    FirebaseFirestore.getInstance().collection("client-configuration").document("action-resolver-permissions")

/**
 * Stores the backend's action permissions (client-configuration/action-resolver-permissions): for
 * each action key, one permission for the user and for every board role ([board] when given).
 * The stand-in's store outlives the test: call [clearActionPermissions] after it.
 */
fun setActionPermissions(component: AppComponentImpl, permissions: Map<String, Map<String, Any?>>, board: Map<String, Any?>? = null) {
    val data = permissions.mapValues { (_, permission) ->
        val role = board ?: permission
        mapOf("user" to permission, "board" to mapOf("owner" to role, "editor" to role, "sharer" to role))
    }
    offMain { permissionsDocument().set(mapOf("data" to data)).await() }
    // The resolver reads them once the configuration's listener has delivered them.
    val config = component.adsRepositoryProvider.get().actionPermissions
    idleUntil { (config.value as? ActionResolverPermissions)?.data?.keys == permissions.keys }
}

fun clearActionPermissions(component: AppComponentImpl) = setActionPermissions(component, emptyMap())
