/*
 * A getter and setter contract for three string values: title, subtitle and footer.
 */
package app.store;

public interface TextStore {

    void setSubtitle(String value);

    String getTitle();

    void setTitle(String value);

    void setFooter(String value);

    String getSubtitle();

    String getFooter();
}
