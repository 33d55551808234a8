// Stands in for Freshchat's ParticipantColumns (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.db.columns;

public class ParticipantColumns {
    public String[] getColumnNames() {
        return new String[] {"alias", "first_name", "last_name", "profile_pic_url", "email"};
    }
}
