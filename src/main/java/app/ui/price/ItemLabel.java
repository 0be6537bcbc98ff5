/*
 * Immutable-by-convention wrapper around one public label string.
 */
package app.ui.price;

public class ItemLabel {

    public String label;

    public ItemLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
