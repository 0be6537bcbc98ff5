/*
 * Wraps one string, which the constructor sets and getText returns.
 */
package app.model.text;

public class TextHolder {
    public String text;

    public TextHolder(String errorMsg) {
        this.text = errorMsg;
    }

    public String getText() {
        return text;
    }
}
