package app.http;

/**
 * A content type such as {@code application/json; charset=utf-8}, kept as given.
 */
public final class MediaTypes {
    private final String value;

    public MediaTypes(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
