/*
 * setValue stores, then notifies observers; without setChanged, notifyObservers sends nothing.
 */
package app.popup;

import java.util.Observable;

public class ObservableValue<T> extends Observable {

    public T value;

    public void setValue(T value) {
        this.value = value;
        setChanged();
        notifyObservers(value);
    }
}
