package app.combine

import java.util.concurrent.atomic.AtomicBoolean

/** Runs the start-up initializers; [splashVisible] tells whether the splash screen must stay. */
interface StartupUseCase {
    val splashVisible: AtomicBoolean

    fun initialize()
}
