/*
 * On a row tap, an open controller menu closes. A closed menu opens only for an already selected
 * board while the service is not in selection mode. selectBoard runs in every case, after the menu
 * change.
 */
package app.slidermenu.ui

import app.boardinfo.BoardFolderInfo
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuController

class SlideMenuBoardSelectListener( private val menu: SlideMenuController) :
    ItemSelectionCallback
{
    override fun onItemSelected(boardInfo: BoardFolderInfo)
    {
        val service = menu.service
        if (menu.isOpen){
            menu.closeMenu()
        }
        else if (boardInfo.isSelected && !service.isPresenterInSelectionMode())
        {
            menu.openMenu()
        }
        service.selectBoard(boardInfo)
    }
}
