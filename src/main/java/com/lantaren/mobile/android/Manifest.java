/*
 * Holds the constant name of the app's C2D_MESSAGE permission.
 */
package com.lantaren.mobile.android;

public final class Manifest {
    public static final class permission {
        public final static String C2D_MESSAGE="com.lantaren.mobile.android.permission.C2D_MESSAGE";
    }
}
