package com.welrenor.app.model.base.entity;

import java.io.Serializable;

/**
 * A tab of the bottom bar (config app_tabs): icon size and top margin in dp, icons by name or URL.
 */
public class BottomTabEntity implements Serializable {

    private float top;
    private float width;
    private float height;
    private String title;
    private String image_name;
    private String selected_image_name;

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_name() {
        return image_name;
    }

    public String getSelected_image_name() {
        return selected_image_name;
    }
}
