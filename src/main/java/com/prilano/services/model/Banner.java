/*
 * One entry of the banner endpoint, whose image field Gson fills with the picture's address.
 */
package com.prilano.services.model;

public class Banner {

    private String image;

    public String getImage() {
        return image;
    }
}
