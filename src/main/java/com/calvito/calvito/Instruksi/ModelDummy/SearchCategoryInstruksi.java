package com.calvito.calvito.Instruksi.ModelDummy;

/**
 * The instruction category picked in the category sheet, posted on the event bus. source names
 * the screen that opened the sheet, so only that screen applies the filter.
 */
public class SearchCategoryInstruksi {
    private int category;
    private String name;
    private String source;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
