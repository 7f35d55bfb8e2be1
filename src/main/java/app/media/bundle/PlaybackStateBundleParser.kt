/*
 * Rebuilds an object from a Bundle. A new instance is filled through one call to b, and each value
 * is read by key with a default when the key is absent. Its r field is then set from one more
 * boolean key.
 */
package app.media.bundle

import android.os.Bundle
import fa.Z0_2
import fa.h_2
import fa.n0_2

class PlaybackStateBundleParser : h_2.a_2 {
    override fun a(bundle: Bundle): h_2 {
        val metadataBundle = bundle.getBundle(Z0_2.c_2.A)
        return Z0_2.c_2().apply {
            // A missing metadata bundle is replaced by n0_2.m, while a missing G bundle is passed
            // on as null.
            b(
                Z0_2.c_2.y,
                if (metadataBundle != null) n0_2.t.a(metadataBundle) else n0_2.m,
                null,
                bundle.getLong(Z0_2.c_2.B, -9223372036854775807L),
                bundle.getLong(Z0_2.c_2.C, -9223372036854775807L),
                bundle.getLong(Z0_2.c_2.D, -9223372036854775807L),
                bundle.getBoolean(Z0_2.c_2.E, false),
                bundle.getBoolean(Z0_2.c_2.F, false),
                bundle.getBundle(Z0_2.c_2.G)
                    ?.let { bundle -> n0_2.e_2.r.a(bundle) },
                bundle.getLong(Z0_2.c_2.I, 0L),
                bundle.getLong(Z0_2.c_2.J, -9223372036854775807L),
                bundle.getInt(Z0_2.c_2.K, 0),
                bundle.getInt(Z0_2.c_2.L, 0),
                bundle.getLong(Z0_2.c_2.M, 0L)
            )
            r = bundle.getBoolean(Z0_2.c_2.H, false)
        }
    }

    companion object {
        // Formats the first count arguments; expression only describes the result for null checks.
        @JvmStatic
        fun formatMessage(args: Array<Any?>, count: Int, format: String, expression: String): String {
            // copyOf pads with nulls when count exceeds args.size, and a negative count throws.
            return String.format(
                format,
                *args.copyOf(count)
            )
        }
    }
}
