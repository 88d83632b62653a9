package app.http;

public interface ApiConfig {
    /**
     * Built once, when the interface is initialized, and shared by all users.
     */
    public static final com.bumptech.glide.BBB_2 DEFAULT = new com.bumptech.glide.BBB_2(14);
}
