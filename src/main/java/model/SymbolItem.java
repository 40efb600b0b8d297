/*
 * An immutable pair; imageResId is a drawable resource id, an int that needs a Context or view to
 * become an image.
 */
package model;

/** A traffic sign's name and its drawable. */
public class SymbolItem {
    private final String name;
    private final int imageResId;

    public SymbolItem(String name, int imageResId) {
        this.name = name;
        this.imageResId = imageResId;
    }

    public String getName() {
        return name;
    }

    public int getImageResId() {
        return imageResId;
    }
}
