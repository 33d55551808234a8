/*
 * Stores chat participants in the "participants" table and reads them back. getAllParticipants
 * queries the columns listed by ParticipantColumns and resolves column indices once. It then maps
 * each row into a Participant through readParticipant, logs any exception, and always hands the
 * cursor to BaseDao.closeCursor. saveParticipants turns each participant into ContentValues and
 * writes it with replace, returning one success flag per input in input order.
 */
package com.freshchat.consumer.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.beans.Participant;
import com.freshchat.consumer.sdk.db.columns.ParticipantColumns;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParticipantDao extends BaseDao {

    private final Context                         context;
    /**
     * The projection is built once when the class loads and is shared by every instance, so each
     * query requests the same columns.
     */
    private static final String[]                 columnNames = new ParticipantColumns().getColumnNames();

    @NonNull
    private static ContentValues toContentValues(@NonNull Participant p) {
        ContentValues values = new ContentValues();
        values.put("alias", p.getAlias());
        values.put("first_name", p.getFirstName());
        values.put("last_name", p.getLastName());
        values.put("profile_pic_url", p.getProfilePicUrl());
        values.put("email", p.getEmail());
        return values;
    }

    @NonNull
    public Map<String, Integer> getColumnIndices(@NonNull Cursor query) {
        Map<String, Integer> columnMap = new HashMap<>();
        if (BaseDao.isCursorValid(query)) {
            columnMap.put("alias", query.getColumnIndex("alias"));
            columnMap.put("first_name", query.getColumnIndex("first_name"));
            columnMap.put("last_name", query.getColumnIndex("last_name"));
            columnMap.put("profile_pic_url", query.getColumnIndex("profile_pic_url"));
            columnMap.put("email", query.getColumnIndex("email"));
        }
        return columnMap;
    }

    public ParticipantDao(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    private Cursor queryParticipants() {
        return getDatabase().query("participants", columnNames,
                null, null, null, null, null);
    }

    /**
     * Returns null when the cursor fails BaseDao.isCursorValid, and getAllParticipants drops such
     * rows instead of adding them.
     */
    private Participant readParticipant(@NonNull Cursor query, @NonNull Map<String, Integer> columnIndices) {
        if (BaseDao.isCursorValid(query)) {
            String alias = query.getString(columnIndices.get("alias"));
            String firstName = query.getString(columnIndices.get("first_name"));
            String lastName = query.getString(columnIndices.get("last_name"));
            String profilePicUrl = query.getString(columnIndices.get("profile_pic_url"));
            String email = query.getString(columnIndices.get("email"));

            Participant participant = new Participant();
            participant.setAlias(alias);
            participant.setFirstName(firstName);
            participant.setLastName(lastName);
            participant.setProfilePicUrl(profilePicUrl);
            participant.setEmail(email);
            return participant;
        }
        return null;
    }

    @NonNull
    public List<Participant> getAllParticipants() {
        ArrayList<Participant> participants = new ArrayList<>();
        Cursor query = null;
        try {
            query = queryParticipants();
            if (BaseDao.moveToFirst(query)) {
                // Indices are looked up a single time before the loop, because the projection is
                // the same for every row.
                final Map<String, Integer> columnIndices = getColumnIndices(query);
                do {
                    Participant participant = readParticipant(query, columnIndices);
                    if (participant != null) {
                        participants.add(participant);
                    }
                } while (query.moveToNext());
            }
        } catch (Exception e) {
            // A failure while querying or reading is only logged, so the caller receives whatever
            // participants were collected before it, possibly none.
            LogUtils.logException(e);
        } finally {
            BaseDao.closeCursor(query);
        }
        return participants;
    }

    @NonNull
    public List<Boolean> saveParticipants(@NonNull List<Participant> participants) {
        ArrayList<Boolean> resultList = new ArrayList<>();
        // When CollectionUtils.isNotEmpty rejects the input, no write is attempted and an empty
        // list is returned.
        if (CollectionUtils.isNotEmpty(participants)) {
            for (Participant participant : participants) {
                ContentValues values = toContentValues(participant);
                // replace() returns -1 when the row could not be written
                long l = getDatabase().replace("participants", null, values);
                // Each flag lines up with its input position: for three participants where only
                // the second write fails, the result is [true, false, true].
                resultList.add(Boolean.valueOf(l != -1L));
            }
        }
        return resultList;
    }
}
