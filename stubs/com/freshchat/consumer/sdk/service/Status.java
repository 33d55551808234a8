// Stands in for Freshchat's Status (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.service;

/** State of a paged load. */
public enum Status {
    LOADING,
    SUCCESS,
    ERROR
}
