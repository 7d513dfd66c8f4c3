/*
 * Six String fields with getter and setter pairs and no logic, holding the ids, tokens and profile
 * values of one signed-in account. Each getter returns null until its setter runs, then the last
 * value set, unchanged. Fields are independent: setting userId does not clear or check the token,
 * secret or name fields, so a caller reusing an instance for another account must set every field
 * again.
 */
package com.dalvevo.third.bean;

/**
 * A VK account signed in through VkProxy.
 */
public class VkUser {
    private String userId;
    private String accessToken;
    private String secret;
    private String email;
    private String firstName;
    private String lastName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
