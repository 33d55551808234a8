// Stands in for Channel.io's message File: an attachment described by the service's JSON. A Java
// class, as its callers read its flags both as properties and as methods.
package com.dordavel.channel.plugin.android.model.rest;

import android.graphics.Point;

import com.dordavel.channel.plugin.android.model.entity.Previewable;

public final class File implements Previewable {
    private final String id;
    private final String name;
    private final String type;
    private final String url;
    private final String previewUrl;
    private final Integer width;
    private final Integer height;

    public File(String id, String name, String type) {
        this(id, name, type, null, null);
    }

    public File(String id, String name, String type, String url, String previewUrl) {
        this(id, name, type, url, previewUrl, null, null);
    }

    /** width and height: the image's or video's size in pixels, when the service gives it. */
    public File(String id, String name, String type, String url, String previewUrl, Integer width, Integer height) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
        this.previewUrl = previewUrl;
        this.width = width;
        this.height = height;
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

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public Integer getHeight() {
        return height;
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
