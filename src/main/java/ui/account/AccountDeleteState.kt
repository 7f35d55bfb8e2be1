/*
 * Screen states for account deletion: loading, showing account data, deleted, or a deletion error.
 */
package ui.account

sealed interface AccountDeleteState {
    data object Loading : AccountDeleteState
    data class ShowData(val data: AccountViewData) : AccountDeleteState
    data object AccountDeleted : AccountDeleteState
    data object AccountDeleteError : AccountDeleteState
}
