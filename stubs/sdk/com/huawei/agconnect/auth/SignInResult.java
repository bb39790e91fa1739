// Stand-in for the sign-in service: the result of a sign-in.
package com.huawei.agconnect.auth;

public class SignInResult {
    private final AGConnectUser user;

    SignInResult(AGConnectUser user) {
        this.user = user;
    }

    public AGConnectUser getUser() {
        return user;
    }
}
