package app.crop

/**
 * The mask of the image cropper: a circle, a square, a 3:4 or a 9:16 rectangle.
 */
enum class CropShape {
    Circle,
    Square,
    Rectangle34,
    Rectangle916,
}
