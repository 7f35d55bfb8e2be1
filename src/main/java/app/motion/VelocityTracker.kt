package app.motion

import B0.A_2
import B0.p_2
import C0.d_2
import E0.a_2
import kotlin.math.sqrt
import androidx.compose.ui.geometry.Offset

fun d_2.addMovement(event: A_2) {
    val xVelocityTracker = b
    val yVelocityTracker = a
    if (p_2.a(event)) {
        // Reset both trackers and the time of the last event.
        yVelocityTracker.b.fill(null)
        yVelocityTracker.c = 0
        xVelocityTracker.b.fill(null)
        xVelocityTracker.c = 0
        c = 0L
    }

    // Add movement to velocity tracker using relevant historical points.
    if (!p_2.c(event)) {
        // A null history counts as no historical points.
        val historySize = event.k?.size ?: 0
        for (i in 0 until historySize) {
            val historicalEvent = event.k!![i]
            val eventTimeMillis = historicalEvent.a
            val position = historicalEvent.c
            yVelocityTracker.a(Offset.e(position), eventTimeMillis)
            xVelocityTracker.a(Offset.f(position), eventTimeMillis)
        }

        val position = event.l
        val eventTimeMillis = event.b
        yVelocityTracker.a(Offset.e(position), eventTimeMillis)
        xVelocityTracker.a(Offset.f(position), eventTimeMillis)
    }

    // Reset again when more than 40 ms passed since the previous event.
    if (
        p_2.c(event) &&
        (event.b - c) > 40L
    ){
        yVelocityTracker.b.fill(null)
        yVelocityTracker.c = 0
        xVelocityTracker.b.fill(null)
        xVelocityTracker.c = 0
        c = 0L
    }
    // Stored after the gap check, so the next event measures its gap from this one.
    c = event.b
}

/**
 * Sums a[i] * y[i] over the length of a, so y must be at least as long. For example, [1, 2] and
 * [3, 4] give 11.
 */
fun dot(a: FloatArray, y: FloatArray): Float {
    var sum = 0.0f
    var i = 0
    val length = a.size
    while (i < length) {
        sum += a[i] * y[i]
        i++
    }
    return sum
}

fun solveLeastSquares(
    t: FloatArray,
    v: FloatArray,
    m: Int,
    w: FloatArray
) {
    if (m == 0) {
        a_2.a("At least one point must be provided")
    }
    // Degree is capped at 2. One point gives n = 1, two give n = 2, and three or more give n = 3.
    val n = 2.coerceAtMost(m - 1) + 1
    // Least-squares fit of a polynomial of degree n - 1 to the points (t, v),
    // using a Gram-Schmidt QR decomposition; the coefficients go to w.
    val a = Array(n) { FloatArray(m) }
    // Row j holds t to the power j for each point, so row 0 is all ones. t and v need at least m
    // entries.
    for (i in 0 until m) {
        a[0][i] = 1.0f
        for (j in 1 until n) {
            a[j][i] = a[j - 1][i] * t[i]
        }
    }

    val q = Array(n) { FloatArray(m) }
    val r = Array(n) { FloatArray(n) }
    for (h in 0 until n) {
        val qh = q[h]
        val ha = a[h]

        ha.copyInto(qh, 0, 0, m)
        for (i in 0 until h) {
            val qi = q[i]

            val dot = dot(qh, qi)
            for (j in 0 until m) {
                qh[j] -= qi[j] * dot
            }
        }

        // The 1e-6 floor avoids dividing by zero when repeated times make a row collapse.
        val norm = sqrt(dot(qh, qh)).coerceAtLeast(1e-6f)
        val invNorm = 1.0f / norm
        for (i in 0 until m) {
            qh[i] *= invNorm
        }

        val rh = r[h]
        for (i in 0 until n) {
            // R is upper triangular, so entries left of the diagonal stay zero.
            rh[i] = if (i < h) 0.0f else dot(qh, a[i])
        }
    }

    // We now solve R*x = Q*y by back-substitution.
    for (h in n - 1 downTo 0) {
        val qh = q[h]
        val rh = r[h]

        // w needs at least n entries. Higher coefficients are solved first because lower ones
        // subtract them.
        var dot = dot(qh, v)
        for (j in n - 1 downTo h + 1) {
            dot -= rh[j] * w[j]
        }

        w[h] = dot / rh[h]
    }
}
