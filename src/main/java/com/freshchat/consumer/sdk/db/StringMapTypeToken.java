/*
 * A Gson type token for HashMap<String, String> that also keeps the DatabaseHelper it was given.
 */
package com.freshchat.consumer.sdk.db;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringMapTypeToken extends TypeToken<HashMap<String, String>> {

    final DatabaseHelper helper;

    public StringMapTypeToken(DatabaseHelper helper) {
        this.helper = helper;
    }
}
