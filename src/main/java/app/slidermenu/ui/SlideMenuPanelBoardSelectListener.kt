/*
 * On a row tap, an open panel menu closes whatever the board's state. A closed menu opens only
 * when the tapped board is already selected. service.selectBoard always runs last.
 */
package app.slidermenu.ui

import app.boardinfo.BoardFolderInfo
import co.selnenia.blisskeyboard.ims.slidermenu.SlideMenuPanel

class SlideMenuPanelBoardSelectListener( private val menu: SlideMenuPanel) :
    ItemSelectionCallback
{
    override fun onItemSelected(boardInfo: BoardFolderInfo)
    {
        val service = menu.service
        val selected = boardInfo.isSelected
        if (selected && !menu.isOpen){
            menu.openMenu()
        }
        else if (selected && menu.isOpen)
        {
            menu.closeMenu()
        }
        else if ( menu.isOpen)
        {
            menu.closeMenu()
        }

        service.selectBoard(boardInfo)
    }
}
