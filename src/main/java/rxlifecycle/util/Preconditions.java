/*
 * Null check that throws NullPointerException with the given message and otherwise returns the
 * value.
 */
package rxlifecycle.util;

public final class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }

        return value;
    }
}
