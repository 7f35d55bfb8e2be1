// Stand-in for the unserved firebase-storage library: its Kotlin extensions (destructuring an
// upload snapshot into bytes transferred and total bytes).
@file:JvmName("StorageKt")

package com.google.firebase.storage

operator fun UploadTask.TaskSnapshot.component1() = bytesTransferred

operator fun UploadTask.TaskSnapshot.component2() = totalByteCount
