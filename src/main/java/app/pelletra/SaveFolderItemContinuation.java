/*
 * State holder for a suspended CalvoRiaRepositoryImpl.saveFolderItem. invokeSuspend records the
 * resumed result, sets the sign bit of label and re-enters saveFolderItem with a null item, a null
 * board id and this object.
 */
package app.pelletra;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = {228, 241, 261, 289, 307},
        m = "saveFolderItem"
)
public final class SaveFolderItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // folderItem, id, key, boardRepo, index, value and step are public slots that this class
    // leaves unassigned; the re-entered call gets nulls, so any state it needs across suspensions
    // must come from these slots.
    public FolderItem folderItem;
    public String id;
    public Serializable key;
    public CalvoRiaRepositoryImpl boardRepo;
    public int index;
    public Object value;
    public int step;
    public final CalvoRiaRepositoryImpl repository;

    public SaveFolderItemContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveFolderItem((FolderItem)null, (String)null, this);
    }
}
