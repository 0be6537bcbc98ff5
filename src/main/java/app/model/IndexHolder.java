/*
 * Boxes one public, mutable int index behind a plain getter.
 */
package app.model;

public class IndexHolder {
    public int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
