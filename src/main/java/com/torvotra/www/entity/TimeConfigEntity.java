package com.torvotra.www.entity;

/**
 * The clock component: style_id indexes TimeStyleList.styleNames (-1 = no clock), font_color
 * indexes array_font_color (White by default, which shows on the black screen) and show_date
 * array_time_date.
 */
public class TimeConfigEntity extends ComponentConfigEntity {
    private int style_id = -1;
    private int font_color = 1;
    private int show_date;

    public int getStyle_id() {
        return style_id;
    }

    public void setStyle_id(int style_id) {
        this.style_id = style_id;
    }

    public int getFont_color() {
        return font_color;
    }

    public void setFont_color(int font_color) {
        this.font_color = font_color;
    }

    public int getShow_date() {
        return show_date;
    }

    public void setShow_date(int show_date) {
        this.show_date = show_date;
    }
}
