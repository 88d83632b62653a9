package app.pool;

/**
 * A consumer of one value.
 */
public interface AdConfig2 {
    void accept(Object value);
}
