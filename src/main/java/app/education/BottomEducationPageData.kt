/*
 * Holds the title, description and integer image id of one page.
 */
package app.education

data class BottomEducationPageData(
    val title: String,
    val description: String,
    val imageId: Int
)
