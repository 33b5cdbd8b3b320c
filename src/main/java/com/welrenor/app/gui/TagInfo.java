package com.welrenor.app.gui;

/**
 * A tag of a tag group: its text, whether it is checked, and its text and background colours.
 */
public class TagInfo {
    public String text;
    public boolean checked;
    public int textColor;
    public int backgroundColor;

    public TagInfo(String text, boolean checked, int textColor, int backgroundColor) {
        this.text = text;
        this.checked = checked;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
