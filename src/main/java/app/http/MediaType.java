package app.http;

/**
 * A content type such as {@code application/json; charset=utf-8}, kept as given.
 */
public final class MediaType {
    private final String value;

    public MediaType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
