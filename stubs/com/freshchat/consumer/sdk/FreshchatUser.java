// Stands in for Freshchat's FreshchatUser (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String email;

    public String getEmail() {
        return email;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }
}
