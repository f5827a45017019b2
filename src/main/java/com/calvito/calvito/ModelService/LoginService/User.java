/*
 * Maps the user account inside the login success payload. All four fields are read-only, and
 * getPersonnel() leads on to the profile, group and position, each of which is null when its JSON
 * object is absent.
 */
package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user account and its personnel record.
 */
public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("personnel")
    @Expose
    private Personnel personnel;

    public Integer getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public Personnel getPersonnel() {
        return personnel;
    }
}
