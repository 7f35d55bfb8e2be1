/*
 * The two kinds of value the add-link view model publishes: a url or a fetched title.
 */
package addlink;

public abstract class LinkTitleState {

    public static final class UrlState extends LinkTitleState {
        public final String value;

        public UrlState(String value) {
            this.value = value;
        }
    }

    /**
     * FetchLinkTitle sets this to null when the fetch fails and to an empty string when the page
     * has no title.
     */
    public static final class TitleState extends LinkTitleState {
        public final String value;

        public TitleState(String value) {
            this.value = value;
        }
    }

}
