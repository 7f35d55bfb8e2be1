/*
 * Navigates back, then shows a snackbar only for a positive count: one string for exactly 1,
 * another for 2 or more.
 */
package app.boards.main

class ResultMessageAction(
    private val count: Int,
    private val screen: MainFragment
) : Runnable {

    override fun run() {
        val owner = screen
        owner.router.navigateBack(null)
        val count = this.count
        if (count > 0) {
            val messageRes = if (count == 1) 2131952923 else 2131952924
            owner.rootRouter.showSnackbar(
                owner.getString(messageRes),
                false
            )
        }
    }
}
