package com.lanletec.quitedrinking.Model;

/**
 * One tip card: title, message and the name of its image file in the assets folder.
 */
public class TipsModel {

    String title;
    String message;
    String image;

    public TipsModel(String title, String message, String image) {
        this.title = title;
        this.message = message;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }
}
