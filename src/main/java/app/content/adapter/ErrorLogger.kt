/*
 * Error callback for an image card that hides the card's progress bar and image view, then logs
 * the message, prefixed with ###, through Logger.Crashlytics.
 */
package app.content.adapter

import logging.Logger
import app.timing.hide

class ErrorLogger(
    private val holder: ContentAdapter.ImageViewHolder,
) : Function1<String, Unit> {
    override operator fun invoke(error: String) {
        holder.progressBar.hide()
        holder.imageView.hide()

        Logger.Crashlytics.log("### $error")
    }
}
