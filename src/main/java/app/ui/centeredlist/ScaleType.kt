package app.ui.centeredlist

/**
 * How CustomVideoView places its video in the view. The ordinal is what the view's scale type
 * attribute holds, so the order of the entries is part of the layout format.
 */
enum class ScaleType {
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
    CROP_LEFT_TOP,
    CROP_LEFT_CENTER,
    CROP_LEFT_BOTTOM,
    CROP_CENTER_TOP,
    CROP_CENTER,
    CROP_CENTER_BOTTOM,
    CROP_RIGHT_TOP,
    CROP_RIGHT_CENTER,
    CROP_RIGHT_BOTTOM,
    SMART_LEFT_TOP,
    SMART_CENTER,
    SMART_RIGHT_BOTTOM,
}
