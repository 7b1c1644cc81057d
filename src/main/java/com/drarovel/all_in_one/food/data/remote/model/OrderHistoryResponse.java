/*
 * Holds an order list whose entries stay untyped Objects, left for callers to interpret.
 */
package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

/**
 * The user's food orders.
 */
public class OrderHistoryResponse {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
