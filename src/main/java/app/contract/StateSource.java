/*
 * Declares a refresh hook and a getter for a non-null MainViewModel.
 */
package app.contract;

import app.boards.main.MainViewModel;

import org.jetbrains.annotations.NotNull;

public interface StateSource {
   void refresh();

   @NotNull
   MainViewModel getFlow();
}
