/*
 * Plain getter and setter pairs over seven String fields, with nothing checked, copied or derived.
 * Each getter returns null until its setter runs, and after that returns exactly the last value
 * set. Nothing ties token to businessToken or id to businessIds; callers keep them consistent.
 */
package com.dalvevo.third.bean;

/**
 * Mutable holder for the Facebook user a login or friends query answered. businessIds is the
 * comma separated "id_appId" list.
 */
public class FacebookUser {
    private String id;
    private String name;
    private String firstName;
    private String picture;
    private String businessToken;
    private String businessIds;
    private String token;

    public String getBusinessIds() {
        return businessIds;
    }

    public String getBusinessToken() {
        return businessToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored as given and never split here, so a reader of getBusinessIds has to separate the
     * comma separated entries itself.
     */
    public void setBusinessIds(String businessIds) {
        this.businessIds = businessIds;
    }

    public void setBusinessToken(String businessToken) {
        this.businessToken = businessToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
