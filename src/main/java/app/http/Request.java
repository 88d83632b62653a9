/*
 * Builds HTTP requests: a Builder collects a URL and one value per header name, kept in insertion
 * order, and build() copies both into a Request. newBuilder() starts a Builder from an existing
 * request so it can be changed and built again.
 */
package app.http;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP request: URL and headers (one value per name).
 */
public final class Request {
    public final URL url;
    public final Map<String, String> headers;

    Request(Builder builder) {
        this.url = builder.url;
        // The headers are copied, so later changes to the builder do not reach a request already
        // built.
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        URL url;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Builder() {
        }

        Builder(Request request) {
            this.url = request.url;
            this.headers.putAll(request.headers);
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /** Sets the header, replacing any value it had. */
        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public Request build() {
            // Building fails at once when no URL was set.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new Request(this);
        }
    }
}
