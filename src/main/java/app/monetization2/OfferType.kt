package app.monetization2

/** The kind of offer a subscription carries. */
enum class OfferType {
    Discount,
    Trial,
    NoOffer
}
