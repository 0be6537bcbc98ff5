/*
 * Has no fields or behaviour; its no-argument constructor does nothing.
 */
package app.model;

public class EmptyBeanI {
    public EmptyBeanI() {

    }
}
