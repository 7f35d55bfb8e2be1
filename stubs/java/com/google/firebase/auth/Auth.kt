// Stand-in for the unserved firebase-auth library: its Kotlin extension Firebase.auth.
@file:JvmName("AuthKt")

package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
