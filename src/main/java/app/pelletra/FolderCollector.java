/*
 * Collects folder updates into CalvoRiaRepositoryImpl: each emitted Folder becomes the current
 * folder, its id becomes currentFolderId, and the folder is re-emitted on the repository's
 * contentFlow.
 */
package app.pelletra;

import co.selnenia.blisskeyboard.data.models.content.Folder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

// Collector for folder changes
public final class FolderCollector<T> implements FlowCollector {
   public final CalvoRiaRepositoryImpl repository;

   public FolderCollector(CalvoRiaRepositoryImpl repository) {
      this.repository = repository;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      Folder folder = (Folder) value;
      repository.currentFolder = folder;
      // A null folder clears currentFolderId as well.
      repository.currentFolderId = folder != null ? folder.getId() : null;
      Object unit = repository.contentFlow.emit(repository.currentFolder, continuation);
      // If contentFlow.emit suspends, the suspension marker is returned so that the caller waits;
      // otherwise Unit signals completion.
      return unit == CoroutineSingletons.COROUTINE_SUSPENDED ? unit : Unit.INSTANCE;
   }
}
