/*
 * Draws the onboarding video screen in a box with constraints: a player view sized to the box,
 * plus either a close icon or a timer label. The player view factory is remembered per host and
 * context. Each time it runs, it creates an ExoPlayer, hands it to the host, starts the URL fetch
 * and records that onboarding was presented. Whether the close icon or the timer appears depends
 * on host.isFromHome().
 */
package app.onboarding

import co.selnenia.blisskeyboard.R

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.a_2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import p0.g0_2
import p0.v0_2
import p0.x0_2
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.PainterResources_androidKt

class VideoBoxContent(
    val host: OnboardingVideoFragment,
    val context: Context
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        val g = changed
        var j = g

        // When the caller gives no information about scope in bits 1 and 2, the composer is asked:
        // 0b0100 if scope changed, 0b0010 if not.
        if((changed and 0b0110 == 0))
            j = j or if(composer.changed(scope)) 0b0100 else 0b0010

        // Skips only when bit 1 is set (scope unchanged), bit 4 is set and bit 0 is clear. For
        // example, changed = 0b10000 with an unchanged scope gives j = 0b10010, which matches.
        // Changed = 0 gives 0b0010, which never skips.
        if((j and 0b10011 == 0b10010) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            composer.startReplaceableGroup(611930285)
            val replacewithheight = scope.maxHeight
            val replacewithwidth  = scope.maxWidth
            // The factory is rebuilt when the host or context instance differs from the last
            // composition, or when nothing has been remembered yet.
            val p = (composer.changedInstance(host) or composer.changedInstance(context))
            var E: Any? = composer.rememberedValue()
            if(p or (E == Composer.Empty))
            {
                // Each call creates a separate ExoPlayer and passes it to host.setExoPlayer.
                val O: Function1<Context, View> =
                    { nativeContext ->
                        val frameLayout = FrameLayout(nativeContext)
                        val playerView = StyledPlayerView(nativeContext)
                        playerView.useController = false
                        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                        val ExoPlayer =
                            ExoPlayer.Builder(nativeContext).build()
                        playerView.player = ExoPlayer
                        ExoPlayer.addListener(LoopPlayer(ExoPlayer))
                        host.setExoPlayer(ExoPlayer)
                        host.fetchOnboardingVideoUrl()
                        host.updateLogsPrefs("app_onboarding_presented", "TRUE")
                        frameLayout.addView(playerView)
                        frameLayout
                    }
                composer.updateRememberedValue(O)
                E = O
            }
            val S = E as Function1<Context, View>

            composer.endReplaceableGroup()
            // Built from the box's maximum width and height, then aligned within the box.
            val contentModifier = SizeKt.j(SizeKt.n(Modifier, replacewithwidth), replacewithheight)
            val alignModifier = scope.align(contentModifier, Alignment.a_2.e)

            a_2.a(S, alignModifier, null, composer, 0, 4)

            if(host.isFromHome())
            {
                // Each branch uses its own group key, so the composer keeps the close icon and the
                // timer label apart when isFromHome() changes.
                composer.startReplaceableGroup(1790849805)
                val painterResource = PainterResources_androidKt.a(R.drawable.crossicon, composer, 0)
                val paddingModifier = PaddingKt.h(Modifier, 12, 10)
                val onClickHandler = CloseClick(host, 0)
                val paddingWithClickable =
                    ComposedModifierKt.a(
                        paddingModifier,
                        NoInspectorInfo,
                        onClickHandler
                    )
                val black = Color.Black

                // Android Q (API 29) and later get the filter from x0_2. Earlier versions build a
                // PorterDuffColorFilter from black and the mode returned for the same value 5.
                val colorFilterView = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    x0_2.a.a(black, 5)
                } else {
                    PorterDuffColorFilter(ColorKt.k(black), g0_2.b(5))
                }

                val colorFilterHolder = v0_2(black, 5, colorFilterView)
                ImageKt.a(
                    painterResource,
                    "Close",
                    paddingWithClickable,
                    null,
                    null,
                    0.0f,
                    colorFilterHolder,
                    composer,
                    0b0001_1000_0000_0000_0011_0000,
                    0b0111000
                )
                composer.endReplaceableGroup()
            }
            else
            {
                composer.startReplaceableGroup(1791361770)
                host.timerLabel(
                    scope.align(
                        Modifier,
                        Alignment.a_2.c
                    ), composer, 0
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
