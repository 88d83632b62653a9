// Stand-in for Firebase Firestore (not served): com.google.firebase.firestore.LoadBundleTask.
package com.google.firebase.firestore;

public class LoadBundleTask {
    private LoadBundleTaskProgress snapshot = new LoadBundleTaskProgress();

    /** Tells a newly added listener the current progress. */
    public static void d88B8(LoadBundleTask task, OnProgressListener listener) {
        listener.onProgress(task.snapshot);
    }

    public static class ManagedListener {
        private final OnProgressListener<LoadBundleTaskProgress> listener;

        public ManagedListener(OnProgressListener<LoadBundleTaskProgress> listener) {
            this.listener = listener;
        }

        /** Passes the progress on to the wrapped listener. */
        public static void d88B8(ManagedListener managed, LoadBundleTaskProgress progress) {
            managed.listener.onProgress(progress);
        }
    }
}
