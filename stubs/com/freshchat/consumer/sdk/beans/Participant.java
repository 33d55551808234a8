// Stands in for Freshchat's Participant (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

public class Participant {
    private String alias;
    private String firstName;
    private String lastName;
    private String profilePicUrl;
    private String email;

    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getProfilePicUrl() { return profilePicUrl; }
    public void setProfilePicUrl(String profilePicUrl) { this.profilePicUrl = profilePicUrl; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
}
