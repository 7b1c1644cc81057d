/*
 * Adds a nested data object to the result and message it inherits from ModelMessage; its fields
 * have getters but no setters.
 */
package com.drarovel.all_in_one.multiService.model;

/**
 * A CMS page: data.description holds its HTML.
 */
public class ModelAboutUs extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
