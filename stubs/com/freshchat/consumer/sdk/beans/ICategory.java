// Stands in for Freshchat's ICategory (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public interface ICategory {
    String getTitle();

    String getIconUrl();
}
