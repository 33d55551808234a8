// Stands in for Freshchat's ValidateFileTypeTaskResponse (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans.reqres;

import android.os.Parcel;
import android.os.Parcelable;

/** The result of checking a picked file's type: a status code. */
public class ValidateFileTypeTaskResponse implements Parcelable {
    private final int statusCode;

    public ValidateFileTypeTaskResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    protected ValidateFileTypeTaskResponse(Parcel in) {
        this.statusCode = in.readInt();
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
    }

    public static final Creator<ValidateFileTypeTaskResponse> CREATOR = new Creator<ValidateFileTypeTaskResponse>() {
        @Override
        public ValidateFileTypeTaskResponse createFromParcel(Parcel in) {
            return new ValidateFileTypeTaskResponse(in);
        }

        @Override
        public ValidateFileTypeTaskResponse[] newArray(int size) {
            return new ValidateFileTypeTaskResponse[size];
        }
    };
}
