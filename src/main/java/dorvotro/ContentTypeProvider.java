/*
 * Gives all content types, the visible subset, and a current DorvoTroBehaviour state.
 */
package dorvotro;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ContentTypeProvider {
   @NotNull
   List<ContentType> getAllContentTypes();

   @NotNull
   List<ContentType> getVisibleContentTypes();

   DorvoTroBehaviour currentState();
}
