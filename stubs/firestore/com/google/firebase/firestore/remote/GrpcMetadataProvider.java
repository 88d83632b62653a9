// Stand-in for com.google.firebase.firestore.remote.GrpcMetadataProvider of Firebase Firestore
// (not served): adds headers to the requests to the backend; used only as a type here.
package com.google.firebase.firestore.remote;

public interface GrpcMetadataProvider {
}
