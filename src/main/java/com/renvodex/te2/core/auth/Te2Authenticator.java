/*
 * Refreshes the access token when OkHttp reports an authentication failure, blocking the network
 * thread until the Task from AuthManager finishes. The token in the rejected request's X-token
 * header goes to fetchAccessTokenTask, and the task's callbacks pass their outcome to the waiting
 * thread through a one-slot queue. On success the result is a copy of the request with a Bearer
 * token. On failure the original request goes back into the queue as a marker, and that marker
 * becomes null so OkHttp stops retrying.
 */
package com.renvodex.te2.core.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class Te2Authenticator implements Authenticator {

    private AuthManager authManager;

    public Te2Authenticator(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public Request authenticate(Route route, final Response response) throws IOException {

        final BlockingQueue<Request> blockingQueue = new ArrayBlockingQueue<>(1);
        final String authTokenFromRequest = response.request().header("X-token");

        Task<String> task = authManager.fetchAccessTokenTask(authTokenFromRequest);
        task.continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                String newAccessToken = task.getResult();
                // Copies the failed request and replaces its X-token header, so the retry carries
                // the new token.
                blockingQueue.put(response.request().newBuilder().header("X-token", "Bearer " + newAccessToken).build());
                return null;
            }
        });

        // When the token cannot be fetched, log out a signed-in user and hand back the rejected
        // request itself, which tells the wait below that no token could be had
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (authManager.hasUserAccount()) {
                    authManager.loggedOutUserOnTokenFail();
                }
                blockingQueue.add(response.request());
            }
        });

        // Wait for the request carrying the refreshed token
        Request request = null;
        try {
            request = blockingQueue.take();
        } catch (InterruptedException e) {
            // An interrupted wait gives up in the same way as a failed refresh.
            return null;
        }

        // The comparison is by identity, and only the failure listener puts this exact request
        // object into the queue.
        return request == response.request() ? null : request;
    }
}
