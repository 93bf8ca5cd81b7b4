/*
 * Holds the JSON form of a language: id, lang code string and name, which Gson fills and getters
 * read.
 */
package com.lantaren.mobile.android.model.rest.language;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestLanguageModel implements Serializable {

    private static final long serialVersionUID = 439783799619562068L;

    /**
     * An absent id key leaves 0, so 0 cannot be told apart from a missing id.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }
}
