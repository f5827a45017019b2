package com.calvito.calvito.ModelService.Permission.ListMyPermission;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "success" payload of the personnel's own permission list.
 */
public class Success {

    @SerializedName("my_permissions")
    @Expose
    private List<MyPermission> myPermissions;

    public List<MyPermission> getMyPermissions() {
        return myPermissions;
    }
}
