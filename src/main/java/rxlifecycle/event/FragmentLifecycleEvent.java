package rxlifecycle.event;

/**
 * {@link android.app.Fragment} lifecycle events corresponding to
 * the Fragment callbacks.
 */
public enum FragmentLifecycleEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
