/*
 * Extension helpers for activation data: a subscription check on the plan string and a whole-day
 * distance between a timestamp and the current time.
 */
@file:JvmName("ActivationKt")

package co.selnenia.blisskeyboard.data.repository.user.model

import com.google.firebase.Timestamp
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Only null and "free-plan" count as unsubscribed; any other string, including "free", returns
 * true.
 */
fun Activation.isSubscribed(): Boolean = plan != null && plan != "free-plan"

fun Timestamp.toLeftDaysBeforeExpiration(): Int {
    val currentTimeStamp = Date()
    // abs makes past and future timestamps alike; for example, 36 hours either way truncates to 1
    // day.
    val differenceInMillis = abs(currentTimeStamp.time - toDate().time)
    return TimeUnit.MILLISECONDS.toDays(differenceInMillis).toInt()
}
