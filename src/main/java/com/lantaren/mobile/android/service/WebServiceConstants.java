package com.lantaren.mobile.android.service;

public class WebServiceConstants {

    /**
     * Root URL for every Retrofit call, from the api.url setting when it is given. If a path is
     * added here, it must end with '/'.
     */
    public static final String BASE_API_URL = System.getProperty("api.url", "https://api.example");
}
