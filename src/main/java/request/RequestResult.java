/*
 * Abstract request outcome that exposes a drawable, which has no NotNull mark, and a non-null
 * request.
 */
package request;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public abstract class RequestResult {
   public abstract Drawable getDrawable();

   @NotNull
   public abstract BoardComposables getRequest();
}
