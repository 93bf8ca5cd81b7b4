/*
 * Holds shared session and request values in mutable static fields. WebService's interceptor reads
 * IP, SITE, LANG, DEVICE_ID and TOKEN from here on every request.
 */
package com.lantaren.mobile.android.service;

public class FriseStore {
    public static String USERNAME = "";
    public static String PASSWORD = "";

    /**
     * While TOKEN stays blank, no authorization header is sent.
     */
    public static String TOKEN = "";
    public static String IP = "";
    public static String DEVICE_ID = "";
    public static String SITE = "";
    public static String LANG = "en";
    public static String VERSION = "";
    public static String OS = "Android";

    public static int AUTHENTICATED_USER_ID = 0;
    public static int SELECTED_USER_ID = 0;
    public static boolean stateActive = false;
}
