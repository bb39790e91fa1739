// Stand-in for the sign-in service (not rebuilt here): no user until signed in; anonymous sign-in
// gives a user with a new uid at once.
package com.huawei.agconnect.auth;

import com.huawei.hmf.tasks.Task;

import java.util.UUID;

public class AGConnectAuth {
    private static final AGConnectAuth INSTANCE = new AGConnectAuth();
    private AGConnectUser currentUser;

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    public AGConnectUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in at once with a random uid, where the real service signs in asynchronously.
     */
    public Task<SignInResult> signInAnonymously() {
        currentUser = new AGConnectUser(UUID.randomUUID().toString());
        return new Task<>(new SignInResult(currentUser));
    }

    public void signOut() {
        currentUser = null;
    }
}
