package rxlifecycle.event;

/**
 * {@link android.app.Activity} lifecycle events, namely the events corresponding to the
 * Activity lifecycle callbacks
 */
public enum ActivityLifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
