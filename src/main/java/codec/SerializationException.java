package codec;

/**
 * Signals a serialization error.
 */
public class SerializationException extends RuntimeException {

    /**
     * Constructs a {@code SerializationException} with the specified
     * detail message. The cause is not initialized.
     *
     * @param s the detail message
     */
    public SerializationException(String s) {
        super(s);
    }

    public SerializationException(String s, Throwable cause) {
        super(s, cause);
    }


    /**
     * Constructs a {@code SerializationException} with the specified cause.
     *
     * @param cause the cause
     */
    public SerializationException(Throwable cause) {
        super(cause);
    }

}
