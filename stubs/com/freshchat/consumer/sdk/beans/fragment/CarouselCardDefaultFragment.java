// Stands in for Freshchat's CarouselCardDefaultFragment (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.fragment;

public class CarouselCardDefaultFragment extends MessageFragment {
    private boolean multiSelect;
    private boolean readOnly;
    private boolean selected;
    private String title;
    private String subTitle;
    private String description;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private String primaryText;
    private String viewText;
    private String viewUrl;

    public boolean isMultiSelect() { return multiSelect; }
    public void setMultiSelect(boolean multiSelect) { this.multiSelect = multiSelect; }
    public boolean isReadOnly() { return readOnly; }
    public void setReadOnly(boolean readOnly) { this.readOnly = readOnly; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImageUrl() { return imageUrl; }
    public void setImage(String url, int width, int height) {
        this.imageUrl = url;
        this.imageWidth = width;
        this.imageHeight = height;
    }
    public int getImageWidth() { return imageWidth; }
    public int getImageHeight() { return imageHeight; }
    /** The label of the card's callback button. */
    public String getPrimaryText() { return primaryText; }
    public void setPrimaryText(String primaryText) { this.primaryText = primaryText; }
    public String getViewText() { return viewText; }
    public String getViewUrl() { return viewUrl; }
    public void setView(String text, String url) {
        this.viewText = text;
        this.viewUrl = url;
    }
}
