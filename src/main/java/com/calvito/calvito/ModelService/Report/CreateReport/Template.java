package com.calvito.calvito.ModelService.Report.CreateReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A message template of a report category, filled into the message field when the category is
 * picked.
 */
public class Template {
    @Expose
    @SerializedName("template")
    private String template;

    public String getTemplate() {
        return template;
    }
}
