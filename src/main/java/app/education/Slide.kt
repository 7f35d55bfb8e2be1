package app.education

/** The education sheet's pages 0 to 2; slideName is the value sent with the dismiss event. */
enum class Slide(val slideName: String) {
    ONE("slide_1"),
    TWO("slide_2"),
    THREE("slide_3"),
}
