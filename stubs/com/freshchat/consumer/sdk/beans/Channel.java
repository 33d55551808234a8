// Stands in for Freshchat's Channel (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class Channel {
    private final long id;
    private final String name;
    private final String iconUrl;
    private Message latestOrWelcomeMessage;

    public Channel(long id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public String getIconUrl() { return iconUrl; }
    public Message getLatestOrWelcomeMessage() { return latestOrWelcomeMessage; }
    public void setLatestOrWelcomeMessage(Message message) { this.latestOrWelcomeMessage = message; }
}
