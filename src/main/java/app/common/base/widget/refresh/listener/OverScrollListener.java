package app.common.base.widget.refresh.listener;

/**
 * Receives the part of a vertical scroll the list could not consume (negative past the top,
 * positive past the bottom).
 */
public interface OverScrollListener {
    void overScrollBy(int dy);
}
