/*
 * An IllegalStateException that carries only a detail message and no cause.
 */
package rxlifecycle;

public class OutsideLifecycleException extends IllegalStateException {
    public OutsideLifecycleException(String detailMessage) {
        super(detailMessage);
    }
}
