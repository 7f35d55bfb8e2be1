package app.analytics2

/** The pay option chosen on the paywall; [value] is sent as the paywall event's state. */
enum class PagesTopBarLambda(val value: String) {
    PAY_NOW("pay_now")
}
