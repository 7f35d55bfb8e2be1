// Stand-in for the unserved firebase-config library: its Kotlin extensions (Firebase.remoteConfig,
// remoteConfigSettings {}, customSignals {}).
@file:JvmName("RemoteConfigKt")

package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

fun customSignals(init: CustomSignals.Builder.() -> Unit): CustomSignals =
    CustomSignals.Builder().apply(init).build()
