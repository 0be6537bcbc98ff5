package app.data.buffer;

/**
 * Empty holder class with no members.
 */
public final class DataBufferTools {
}
