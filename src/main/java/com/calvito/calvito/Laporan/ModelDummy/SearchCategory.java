package com.calvito.calvito.Laporan.ModelDummy;

/**
 * The report category picked in the category sheet, posted on the event bus. type names the list
 * that opened the sheet, so only that list applies the filter.
 */
public class SearchCategory {
    private Integer id;
    private String code;
    private String name;
    private String description;
    private String type;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
