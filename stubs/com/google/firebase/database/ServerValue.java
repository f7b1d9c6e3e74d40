/*
 * Stand-in for com.google.firebase.database.ServerValue (firebase-database is not served here).
 * TIMESTAMP is a placeholder that the in-process database replaces with the clock time of the write.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
