package com.torvotra.www.entity;

/**
 * The greetings component: its text (empty = no greeting) and alignment (0 start, 1 end,
 * 2 centre).
 */
public class GreetingsConfigEntity extends ComponentConfigEntity {
    private String text;
    private int alignment;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }
}
