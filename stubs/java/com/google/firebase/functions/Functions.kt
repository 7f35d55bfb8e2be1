// Stand-in for the unserved firebase-functions library: its Kotlin extension Firebase.functions.
@file:JvmName("FunctionsKt")

package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
