package com.torvotra.www.entity;

/**
 * What the three screen components (clock, weather, greetings) share: the cell of the 5x3 grid
 * (index 0..14, row by row) where the component's top left corner stands, or -1 while unplaced.
 */
public class ComponentConfigEntity {
    private int position = -1;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
