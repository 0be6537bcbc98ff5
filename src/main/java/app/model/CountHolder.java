/*
 * Boxes one public, mutable int count behind a plain getter.
 */
package app.model;

public class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
