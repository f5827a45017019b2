package com.calvito.calvito.Regu.ModelDummy;

/**
 * One action offered for a group member in the action dialog: its title, icon (a drawable
 * resource id) and type, one of the StatusAttendance.ACTION_ constants.
 */
public class ModelActionButton {
    private final String title;
    private final int drawableImage;
    private final int typeActionButton;

    public ModelActionButton(String title, int drawableImage, int typeActionButton) {
        this.title = title;
        this.drawableImage = drawableImage;
        this.typeActionButton = typeActionButton;
    }

    public String getTitle() {
        return title;
    }

    public int getDrawableImage() {
        return drawableImage;
    }

    public int getTypeActionButton() {
        return typeActionButton;
    }
}
