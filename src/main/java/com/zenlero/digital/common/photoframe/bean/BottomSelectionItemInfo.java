/*
 * Holds the label and the colour of one selection row; the label can be changed after
 * construction, but the colour is fixed once set.
 */
package com.zenlero.digital.common.photoframe.bean;

/**
 * One row of the bottom selection dialog.
 */
public class BottomSelectionItemInfo {
    private String text;
    private int textColor;

    public BottomSelectionItemInfo(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }
}
