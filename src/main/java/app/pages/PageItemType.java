/*
 * Five singleton kinds of page item, NameItem, ActionItem, NewPageItem, NoneItem and BannerItem,
 * share this interface so callers can tell items apart by kind. Each class holds a public
 * Instance, prints a fixed label and returns a constant hash. equals treats any object of its own
 * class as equal, so equality holds even for objects not taken from Instance.
 */
package app.pages;

import org.jetbrains.annotations.NotNull;

public interface PageItemType {
    /**
     * NameItem prints "PageName" rather than its class name, so log text and type name differ.
     */
    public static final class NameItem implements PageItemType {
        @NotNull
        public static final NameItem Instance = new NameItem();

        @Override
        @NotNull
        public final String toString() {
            return "PageName";
        }

        @Override
        public final int hashCode() {
            return -67435044;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof NameItem)) {
                return false;
            }

            return true;
        }
    }

    /**
     * ActionItem; its constant hash is consistent with equality by class, so every ActionItem
     * object falls in the same hash bucket.
     */
    public static final class ActionItem implements PageItemType {
        @NotNull
        public static final ActionItem Instance = new ActionItem();

        @Override
        @NotNull
        public final String toString() {
            return "ActionItem";
        }

        @Override
        public final int hashCode() {
            return 344684043;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof ActionItem)) {
                return false;
            }

            return true;
        }
    }

    /**
     * NewPageItem has no fields, so the single Instance can serve every use; it prints
     * "NewPageItem".
     */
    public static final class NewPageItem implements PageItemType {
        @NotNull
        public static final NewPageItem Instance = new NewPageItem();

        @Override
        @NotNull
        public final String toString() {
            return "NewPageItem";
        }

        @Override
        public final int hashCode() {
            return -1647230816;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof NewPageItem)) {
                return false;
            }

            return true;
        }
    }

    /**
     * NoneItem prints "None", the same text as InfoState.None, so the label alone does not show
     * which type a logged value belongs to.
     */
    public static final class NoneItem implements PageItemType {
        @NotNull
        public static final NoneItem Instance = new NoneItem();

        @Override
        @NotNull
        public final String toString() {
            return "None";
        }

        @Override
        public final int hashCode() {
            return 1838851162;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof NoneItem)) {
                return false;
            }

            return true;
        }
    }

    /**
     * BannerItem prints "PageBanner" rather than its class name.
     */
    public static final class BannerItem implements PageItemType {
        @NotNull
        public static final BannerItem Instance = new BannerItem();

        @Override
        @NotNull
        public final String toString() {
            return "PageBanner";
        }

        @Override
        public final int hashCode() {
            return -724075971;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof BannerItem)) {
                return false;
            }

            return true;
        }
    }
}
