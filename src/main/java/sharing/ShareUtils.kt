package sharing

import app.video.BoardUrlBuilder

/**
 * The share helper the preview fragments are injected with, under the name ImagePreviewFragment
 * declares it by; app/di2 provides it as BoardUrlBuilder (boardUrlBuilderProvider).
 */
typealias ShareUtils = BoardUrlBuilder
