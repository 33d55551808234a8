/*
 * Holds the state for attaching either a picture or a generic file, and converts each kind to and
 * from an Intent so it can travel between screens. setFileAttachment and setPictureAttachment fill
 * the two shared data holders from a content Uri, using FileUtil lookups through the base class
 * context. processResponse2 pulls a status code out of a parcelled file-type validation response.
 * showUploadHintIfNeeded writes to ConfigStore when SdkStore reports it is not enabled. Each
 * nested data class writes its fields under string keys in toIntent and reads the same keys back
 * in readIntent.
 */
package com.freshchat.consumer.sdk.attachment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.beans.reqres.ValidateFileTypeTaskResponse;
import com.freshchat.consumer.sdk.store.SdkStore;
import com.freshchat.consumer.sdk.util.ConfigStore;
import com.freshchat.consumer.sdk.util.FileUtil;
import com.freshchat.consumer.sdk.util.LogUtils;
import com.freshchat.consumer.sdk.util.MimeTypeUtil;

public class PictureAttachmentViewModel extends AttachmentBaseViewModel {

  /**
   * Created once per view model and changed in place by the setters, so readers of this field see
   * whatever the last setter call left.
   */
  public PictureAttachmentData pictureAttachment = new PictureAttachmentData();
  public FileAttachmentData fileAttachment = new FileAttachmentData();

  public PictureAttachmentViewModel(@NonNull final Context applicationContext) {
    super(applicationContext);
  }

  /**
   * Copies the caption, the name, the size and the Uri string into fileAttachment; name and size
   * are looked up through the Uri on every call, so the Uri must still be readable when this runs.
   */
  public  void setFileAttachment(@NonNull final Uri uri, final String imageCaption) {
    fileAttachment.setImageCaption(imageCaption);
    fileAttachment.setFileName(FileUtil.getFileName(getContext(), uri));
    fileAttachment.setFileSize(FileUtil.getFileSize(getContext(), uri));
    fileAttachment.setFileUrl(uri.toString());

  }

  /**
   * Sets only the caption and the content type, leaving the URLs and dimensions untouched; the
   * content type comes from the resolved file name, not from the Uri itself.
   */
  public void setPictureAttachment(@NonNull final Uri uri, final String imageCaption) {

    final String fileName = FileUtil.getFileName(getContext(), uri);

    pictureAttachment.setImageCaption(imageCaption);
    final String contentType = FileUtil.getContentType(fileName);
    pictureAttachment.setContentType(contentType);

  }

  @NonNull
  public int processResponse2(@NonNull final Bundle inputBundle) {
    // Any failure is logged and turned into a return value of 0, so a caller sees the same 0 for a
    // missing response and for a real status code of 0; a missing "RESPONSE" parcel is raised as
    // IllegalArgumentException for this purpose.
    try {
      ValidateFileTypeTaskResponse responseParcel = inputBundle.getParcelable("RESPONSE");

      if (responseParcel == null) {
        throw new IllegalArgumentException("ValidateFileTypeTaskResponse cannot be null in PictureAttachmentViewModel::processResponse()");
      }
      return responseParcel.getStatusCode();
    } catch (Exception e) {
      LogUtils.logException(e);
      return 0;
    }
  }

  public void showUploadHintIfNeeded() {
    // ConfigStore is updated only when isEnabled() returns false; otherwise the method does
    // nothing.
    if (!SdkStore.getInstance(getContext()).isEnabled()) {
      ConfigStore.update(getContext(), null, true);
    }
  }

  public static class PictureAttachmentData {
    private String picUrl;
    private String thumbUrl;
    private int pictureWidth;
    private int pictureHeight;
    private String imageCaption;
    private String contentType;

    public void setContentType(@NonNull final String contentType) {
      this.contentType = contentType;
    }

    public String getContentType() {
      return contentType;
    }

    public String getPicUrl() {
      return picUrl;
    }

    public void setPicUrl(@NonNull final String picUrl) {
      this.picUrl = picUrl;
    }

    public void setThumbUrl(@NonNull final String thumbUrl) {
      this.thumbUrl = thumbUrl;
    }

    public int getPictureWidth() {
      return pictureWidth;
    }

    public void setPictureWidth(@NonNull final int pictureWidth) {
      this.pictureWidth = pictureWidth;
    }

    public int getPictureHeight() {
      return pictureHeight;
    }

    public void setPictureHeight(@NonNull final int pictureHeight) {
      this.pictureHeight = pictureHeight;
    }

    public String getImageCaption() {
      return imageCaption;
    }

    public void setImageCaption(@NonNull final String imageCaption) {
      this.imageCaption = imageCaption;
    }

    /**
     * Every field goes under its own key, and readIntent reads these same keys, so renaming a key
     * on one side breaks the round trip.
     */
    public Intent toIntent() {
      Intent intent = new Intent();
      intent.putExtra("PIC_URL", picUrl);
      intent.putExtra("PIC_THUMB_URL", thumbUrl);

      intent.putExtra("PICTURE_WIDTH", pictureWidth);
      intent.putExtra("PICTURE_HEIGHT", pictureHeight);
      intent.putExtra("IMAGE_CAPTION", imageCaption);
      intent.putExtra("EXTRA_CONTENT_TYPE", contentType);
      return intent;
    }

    public PictureAttachmentData readIntent(@NonNull final Intent intent) {
      picUrl = intent.getStringExtra("PIC_URL");
      thumbUrl = intent.getStringExtra("PIC_THUMB_URL");
      // An absent width or height extra falls back to 100; for example, an Intent without either
      // extra yields a 100 by 100 picture. Missing string extras come back as null.
      pictureWidth = intent.getIntExtra("PICTURE_WIDTH", 100);
      pictureHeight = intent.getIntExtra("PICTURE_HEIGHT", 100);
      imageCaption = intent.getStringExtra("IMAGE_CAPTION");
      contentType = intent.getStringExtra("EXTRA_CONTENT_TYPE");
      return this;
    }
  }

  public static class FileAttachmentData {

    private String fileUrl;
    private String fileName;
    private long fileSize;
    private String imageCaption;

    public void setFileUrl(@NonNull final String fileUrl) {
      this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
      return fileUrl;
    }

    public void setFileName(@NonNull final String fileName) {
      this.fileName = fileName;
    }

    public String getFileName() {
      return fileName;
    }

    public void setFileSize(@NonNull final long fileSize) {
      this.fileSize = fileSize;
    }

    public long getFileSize() {
      return fileSize;
    }

    public void setImageCaption(@NonNull final String imageCaption) {
      this.imageCaption = imageCaption;
    }

    public String getImageCaption() {
      return imageCaption;
    }

    /**
     * Missing string extras come back as null and a missing size as 0; the method returns this so
     * the call can be chained after construction.
     */
    public FileAttachmentData readIntent(@NonNull final Intent intent) {
      fileUrl = intent.getStringExtra("FILE_URL");
      fileName = intent.getStringExtra("FILE_NAME");
      fileSize = intent.getLongExtra("FILE_SIZE", 0L);
      imageCaption = intent.getStringExtra("IMAGE_CAPTION");
      return this;
    }

    public Intent toIntent() {
      Intent intent = new Intent();
      intent.putExtra("FILE_URL", fileUrl);
      // Always sends the TYPE_ANY value regardless of the file, and readIntent does not read this
      // key back.
      intent.putExtra("MIME_TYPE", MimeTypeUtil.MimeType.TYPE_ANY.getValue());
      intent.putExtra("FILE_NAME", fileName);
      intent.putExtra("FILE_SIZE", fileSize);
      intent.putExtra("IMAGE_CAPTION", imageCaption);
      return intent;
    }

  }
}
