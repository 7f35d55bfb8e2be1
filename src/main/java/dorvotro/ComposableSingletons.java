/*
 * Holds two shared composable lambdas, the empty-folder title and message, created once and passed
 * by reference to ActionButtons' dialog.
 */
package dorvotro;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
   @NotNull
   public static final ComposableLambdaImpl folderTitleLambda = new ComposableLambdaImpl(940299868, false, FolderTitleLambda.INSTANCE);
   @NotNull
   public static final ComposableLambdaImpl folderMessageLambda = new ComposableLambdaImpl(237704029, false, FolderMessageLambda.INSTANCE);
}
