/*
 * Holds the list Gson reads from the "my_group_permissions" key of a group permission reply;
 * nothing initialises it, so it stays null when the key is absent.
 */
package com.calvito.calvito.ModelService.Permission.ListGroupPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "success" payload of a group's permission list.
 */
public class Success {

    @SerializedName("my_group_permissions")
    @Expose
    private List<MyGroupPermission> myGroupPermissions;

    public List<MyGroupPermission> getMyGroupPermissions() {
        return myGroupPermissions;
    }
}
