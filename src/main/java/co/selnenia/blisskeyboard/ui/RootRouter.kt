package co.selnenia.blisskeyboard.ui

/**
 * The root activity's navigation, which its screens reach through BaseFragment.rootRouter: going
 * back, the home tab and the tab bar, the splash screen, links and sharing, on top of what any
 * content host does ([ContentActions]).
 */
interface RootRouter : ContentActions {

    fun navigateBack()

    /** Closes the top screen of the boards tab's navigator. */
    fun pop()

    fun showHome()

    fun reset()

    fun isTopScreen(): Boolean

    fun showSplash()

    fun hideSplash()

    /** Shows the navigation bar. */
    fun show()

    /** Hides the navigation bar. */
    fun hide()

    fun refreshNavigationBar()

    fun blockChangeTab()

    fun allowChangeTab()

    fun onChildShown()

    fun onChildClosed()

    fun onScreenResumed()

    fun openLink(link: String, inBrowser: Boolean)

    fun showShareDialog(shareData: String)

    fun reloadIms()
}
