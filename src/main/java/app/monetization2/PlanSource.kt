package app.monetization2

/** The store the current plan was bought in. */
enum class PlanSource {
    GOOGLE,
    IOS,
    PADDLE,
    OTHER
}
