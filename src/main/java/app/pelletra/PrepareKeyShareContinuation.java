/*
 * Keeps the state of a suspended CalvoRiaRepositoryImpl.prepareKeyShare call. invokeSuspend saves
 * the resumed result, sets the top bit of label and calls prepareKeyShare again with a null item
 * and this continuation.
 */
package app.pelletra;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        c = "co.selnenia.blisskeyboard.ui.boards.calvoria.repository.CalvoRiaRepositoryImpl",
        f = "CalvoRiaRepositoryImpl.kt",
        l = 431,
        m = "prepareKeyShare"
)
public final class PrepareKeyShareContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * folderItem and boardRepo are not set in this class; because the re-entered call receives a
     * null item, folderItem is the only slot here that could hold one.
     */
    public FolderItem folderItem;
    public CalvoRiaRepositoryImpl boardRepo;
    public final CalvoRiaRepositoryImpl repository;

    public PrepareKeyShareContinuation(CalvoRiaRepositoryImpl boardRepo, ContinuationImpl continuation) {
        super(continuation);
        this.repository = boardRepo;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.prepareKeyShare((FolderItem)null, this);
    }
}
