package com.garvotia.constants;

/**
 * Shared string keys. Changing a value changes what every user of that key reads or writes.
 */
public class Constants {

    public static final String FCM_ID = "fcm_id";
    public static final String PREFS = "ShaPreferences";
    // The endpoint of every RestAdapter: the content host that the data models already name.
    public static final String ROOT_URL = "http://appcontent.example";

}
