/*
 * Accepts a URL only when LinkDetector treats it as a link, then passes its https form to the
 * host's view model.
 */
package checkout

import app.video.LinkDetector

class RedirectUrlHandler(val host: FormFragment) : (String) -> Boolean {
    override fun invoke(url: String): Boolean {
        val notify = host.viewModel::onRedirectUrlChanged
        val accepted = LinkDetector.isLink(url)
        if (accepted) {
            notify(LinkDetector.withHttps(url))
        }
        return accepted
    }
}
