package app.config2

import com.google.firebase.auth.FirebaseAuth

/** The app component's module for Firebase Auth; the view-model component asks it for the instance each time. */
class AuthModule {
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    companion object {
        @JvmStatic
        fun provideFirebaseAuth(module: AuthModule): FirebaseAuth = module.provideFirebaseAuth()
    }
}
