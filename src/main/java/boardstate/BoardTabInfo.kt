package boardstate

import app.firstboard.BoardTab
import co.selnenia.blisskeyboard.R

/** What the quick-replies board shows at the top of a step: its icon, title and subtitle. */
class BoardTabInfo(val icon: Int, val title: Int, val subtitle: Int)

/** The header of this step of the quick-replies board. */
val BoardTab.info: BoardTabInfo?
    get() = when (this) {
        BoardTab.IMAGES -> BoardTabInfo(R.drawable.ic_default_image, R.string.replies_board_images_title, R.string.replies_board_images_subtitle)
        BoardTab.LINKS -> BoardTabInfo(R.drawable.ic_link, R.string.replies_board_links_title, R.string.replies_board_links_subtitle)
        BoardTab.MESSAGES -> BoardTabInfo(R.drawable.ic_message, R.string.replies_board_messages_title, R.string.replies_board_messages_subtitle)
        BoardTab.PDFS -> BoardTabInfo(R.drawable.ic_item_action_pdf, R.string.replies_board_pdfs_title, R.string.replies_board_pdfs_subtitle)
    }
