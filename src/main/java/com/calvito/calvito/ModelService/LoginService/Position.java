/*
 * Maps a position record from JSON through Gson, and it can also be written through Java
 * serialization. levelId has only a getter, so it is fixed once mapped.
 */
package com.calvito.calvito.ModelService.LoginService;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A personnel's position. level_id 1 is the group leader (danru) level, 2 the guard level.
 */
public class Position implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after compatible field changes. Without it,
     * the JVM derives an id from the class shape, and any such change breaks reading.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("level_id")
    @Expose
    private Integer levelId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLevelId() {
        return levelId;
    }
}
