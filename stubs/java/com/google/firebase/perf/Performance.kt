// Stand-in for the unserved firebase-perf library: its Kotlin extension Firebase.performance.
@file:JvmName("PerformanceKt")

package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
