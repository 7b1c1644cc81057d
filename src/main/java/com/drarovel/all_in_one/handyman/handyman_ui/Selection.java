package com.drarovel.all_in_one.handyman.handyman_ui;

import java.io.Serializable;

/**
 * The provider list's chosen sort order, handed back to the service list and on to the next list.
 */
public class Selection implements Serializable {
    private int sort_position;

    public int getSort_position() {
        return sort_position;
    }

    public void setSort_position(int sort_position) {
        this.sort_position = sort_position;
    }
}
