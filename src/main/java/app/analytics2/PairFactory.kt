@file:JvmName("PairFactory")

package app.analytics2

import kotlin.jvm.internal.Intrinsics

// Fails with the usual non-null parameter error for `source`, reported under the name in `eventName`
fun makePair(source: String?, eventName: String, key: String, value: String): Pair<String, String> {
    Intrinsics.checkNotNullParameter(source, eventName)
    // source and eventName only feed the null check; the pair uses key and value alone.
    return key to value
}
