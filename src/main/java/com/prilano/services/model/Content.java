package com.prilano.services.model;

/**
 * An e-book or a video: a news item's fields, its detail text and, for an e-book, its file's URL.
 */
public class Content extends News {

    private String detail;
    private String file;

    public String getDetail() {
        return detail;
    }

    public String getFile() {
        return file;
    }
}
