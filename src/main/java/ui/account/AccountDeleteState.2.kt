package ui.account

/**
 * Screen states. The view model starts in Loading and loadData replaces it with ShowData.
 */
sealed class AccountDeleteState {
    object Loading: AccountDeleteState()
    object AccountDeleted: AccountDeleteState()
    object AccountDeleteError: AccountDeleteState()
    class ShowData(val data: AccountViewData): AccountDeleteState()
}
