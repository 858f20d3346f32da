package com.prilano.services.model;

public class User {

    private String uid;
    private String name;
    private String email;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
