package com.lantaren.mobile.android.service;

public class WebServiceConstants {

    /**
     * Root URL for every Retrofit call. If a path is added here, it must end with '/'.
     */
    public static final String BASE_API_URL = "https://api.example";
}
