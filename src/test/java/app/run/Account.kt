package app.run

import app.di2.AppComponentImpl
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * Signs [email] up with the user's record in place (as the server keeps it), and loads the user
 * as the start-up initializer does for a signed-in user: the bottom menu waits for that record.
 */
fun signUpWithRecord(component: AppComponentImpl, email: String) {
    signUp(component, email)
    val uid = FirebaseAuth.getInstance().currentUser!!.uid
    offMain { FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf("email" to email)).await() }
    val users = component.userRepositoryProvider.get()
    users.loadUser()
    idleUntil { users.getUser() != null }
}
