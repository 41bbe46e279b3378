/*
 * Immutable song record. The id goes into the embed URL and serves as the favourite key; the title
 * is what screens show.
 */
package com.taltefen.india.gaane.model;

public class Music {
    private final String id;
    private final String title;

    public Music(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
