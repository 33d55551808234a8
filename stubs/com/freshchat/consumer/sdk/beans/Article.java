// Stands in for Freshchat's Article (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class Article {
    private final String id;
    private final String title;

    public Article(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }
}
