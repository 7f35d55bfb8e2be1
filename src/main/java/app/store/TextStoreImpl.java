/*
 * An in-memory TextStore that keeps title, subtitle and footer in public fields. Each starts as
 * null until set. Setters store whatever they receive, null included, and getters return the last
 * stored value.
 */
package app.store;

public final class TextStoreImpl implements TextStore {

    public String subtitle;
    public String title;
    public String footer;

    public TextStoreImpl() {
    }

    @Override
    public final void setSubtitle(String value) {
        this.subtitle = value;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void setTitle(String value) {
        this.title = value;
    }

    @Override
    public final void setFooter(String value) {
        this.footer = value;
    }

    @Override
    public final String getSubtitle() {
        return subtitle;
    }

    @Override
    public final String getFooter() {
        return footer;
    }
}
