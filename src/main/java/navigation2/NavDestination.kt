/*
 * Targets that navigation can move to; only the password reset screen carries data, its oobCode
 * string.
 */
package navigation2

sealed interface NavDestination {
    data object None : NavDestination
    data object AcademyTab : NavDestination
    data object MessageTab : NavDestination
    data object Home : NavDestination
    data class ResetPasswordScreen(val oobCode: String): NavDestination
    data object MarketingForm: NavDestination
}
