/*
 * Holds one shared constant, DEFAULT, created once when the interface loads.
 */
package app.http;

public interface ApiConfig {
    public static final com.bumptech.glide.GuideLauncher DEFAULT = new com.bumptech.glide.GuideLauncher(14);
}
