package com.calvito.cleaningService.Menu;

/**
 * One health advice shown on the home screen: its text and the drawable resource id of its
 * picture.
 */
public class MessagepdpModel {

    private final String text;
    private final int image;

    public MessagepdpModel(String text, int image) {
        this.text = text;
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public int getImage() {
        return image;
    }
}
