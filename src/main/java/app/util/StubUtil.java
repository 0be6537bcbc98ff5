/*
 * Holds a no-op method that accepts two page ids and ignores both.
 */
package app.util;

public class StubUtil {
    /**
     * 空实现，不做任何处理
     */
    public static void emptyAction(String firstPageId, String secondPageId) {

    }
}
