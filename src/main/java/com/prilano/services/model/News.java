/*
 * A news item as Gson fills it: nid identifies it in detail requests and links, while title and
 * image feed its card.
 */
package com.prilano.services.model;

public class News {

    private String nid;
    private String title;
    private String image;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
