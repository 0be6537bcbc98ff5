/*
 * Boolean test taking no arguments, so its inputs come from implementer state.
 */
package j.m0.b.callback;

public interface ConditionChecker {
    boolean check();
}
