// Stands in for Channel.io's message File: an attachment described by the service's JSON. A Java
// class, as its callers read its flags both as properties and as methods.
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

public final class File {
    private final String id;
    private final String name;
    private final String type;
    private final String url;
    private final String previewUrl;

    public File(String id, String name, String type) {
        this(id, name, type, null, null);
    }

    public File(String id, String name, String type, String url, String previewUrl) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.previewUrl = previewUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isImage() {
        return "image".equals(type);
    }

    public boolean isVideo() {
        return "video".equals(type);
    }

    /** Images and videos are shown as a preview; other files as a file row. */
    public boolean isPreviewable() {
        return isImage() || isVideo();
    }

    /**
     * The image to show for the file within maxSize: its preview image when it has one, else the
     * file itself for an image. The service's image resizing isn't had here, so the size isn't
     * passed on.
     */
    public String getThumbnailURL(Point maxSize) {
        if (previewUrl != null) return previewUrl;
        return isImage() ? url : null;
    }
}
