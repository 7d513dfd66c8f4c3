package com.dalvevo.third.google;

/**
 * The signed-in Google account's id, name, email and photo url.
 */
public class GooUser {
    private String id;
    private String name;
    private String email;
    private String photo;

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
