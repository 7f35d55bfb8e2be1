package app.monetization

/** Whether a started subscription is a new plan or a period change of the current one. */
enum class PlanChange(val value: String) {
    New("new"),
    Period("period")
}
