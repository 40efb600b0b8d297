/*
 * A plain holder with public mutable fields and no constructor, so both start null.
 */
package model;

/** A form's name and its download link. */
public class LinkItem {
    public String title;
    public String url;
}
