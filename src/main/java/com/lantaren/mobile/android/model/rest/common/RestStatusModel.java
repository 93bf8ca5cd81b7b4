/*
 * Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.lantaren.mobile.android.model.rest.common;

import java.io.Serializable;

public class RestStatusModel implements Serializable {

    private static final long serialVersionUID = -3320126030974835291L;
}
