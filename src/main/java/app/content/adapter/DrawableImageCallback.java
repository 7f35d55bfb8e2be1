/*
 * Image-load callback that ends a page holder's loading state: whether the resource arrives or the
 * load is cleared, it hides loadingView and shows contentView.
 */
package app.content.adapter;

import android.graphics.drawable.Drawable;

import app.timing.ViewUtils;

import imageload.LoadCallback;

public final class DrawableImageCallback implements LoadCallback<Drawable> {
    public final ContentAdapter2.PageViewHolder owner;

    public DrawableImageCallback(ContentAdapter2.PageViewHolder pageViewHolder) {
        this.owner = pageViewHolder;
    }

    @Override // imageload.LoadCallback
    public final void onLoadCleared() {
        ContentAdapter2.PageViewHolder holder = this.owner;
        ViewUtils.hide(holder.loadingView);
        ViewUtils.show(holder.contentView);
    }

    @Override // imageload.LoadCallback
    public final void onResourceReady(Object obj) {
        // The resource is cast to Drawable here; the only effect of this callback is the view swap
        // below.
        Drawable drawable = (Drawable) obj;
        ContentAdapter2.PageViewHolder holder = this.owner;
        ViewUtils.hide(holder.loadingView);
        ViewUtils.show(holder.contentView);
    }
}
