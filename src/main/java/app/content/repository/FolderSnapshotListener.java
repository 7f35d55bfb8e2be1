/*
 * Turns each Firestore snapshot of a folder document into a Folder of a cached board and offers it
 * to a producer channel, so a flow can follow the folder as it changes. Errors and missing
 * snapshots are offered as null. Once a folder has been built and sent, the repository is asked to
 * load the folder's nested folders.
 */
package app.content.repository;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import co.selnenia.blisskeyboard.data.models.content.Board;
import co.selnenia.blisskeyboard.data.models.content.Folder;
import co.selnenia.blisskeyboard.data.models.newinfra.NIFolder;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

public final class FolderSnapshotListener implements EventListener<DocumentSnapshot> {
    public final ProducerScope callback;
    public final ContentRepositoryImpl repository;
    public final String boardId;
    public final String folderId;

    public FolderSnapshotListener(ProducerScope producerScope, ContentRepositoryImpl contentRepositoryImpl, String str, String str2) {
        this.callback = producerScope;
        this.repository = contentRepositoryImpl;
        this.boardId = str;
        this.folderId = str2;
    }

    @Override
    public final void onEvent(DocumentSnapshot documentSnapshot, FirebaseFirestoreException firebaseFirestoreException) {
        SendChannel channel = this.callback;
        Folder folder = null;
        // A failed listen or absent snapshot is sent on as null and the channel is left open, so
        // later snapshots still reach the collector.
        if (firebaseFirestoreException != null || documentSnapshot == null) {
            channel.offer(null);
            return;
        }
        ContentRepositoryImpl contentRepositoryImpl = this.repository;
        Board board = contentRepositoryImpl.boardsById.get(this.boardId);
        NIFolder nIFolder = documentSnapshot.toObject(NIFolder.class);
        // When the board is not in boardsById, folder stays null and null is offered, since there
        // is no board to attach the folder to.
        if (board != null) {
            // For a known board, a document that does not map to NIFolder emits nothing at all.
            if (nIFolder == null) {
                return;
            }
            folder = board.addFolder(contentRepositoryImpl.prefsRepository, nIFolder, this.folderId);
        }
        // offer never suspends; when the channel cannot take the value at once it returns false,
        // and that result is ignored here.
        channel.offer(folder);
        if (board != null && folder != null) {
            // Nested folders are loaded only after the folder has been offered, so the collector
            // receives the parent first.
            contentRepositoryImpl.loadNestedFoldersIfNeeded(board, folder.getContent(), folder.getId());
        }
    }
}
