/*
 * Holds a language entry, an id, a lang code string and a name, plus a selected flag.
 */
package com.lantaren.mobile.android.model.internal.language;

public class LanguageModel {

    private int id;

    private String lang;

    private String name;

    /**
     * Starts false; only setSelected changes it, and no other field depends on it.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
