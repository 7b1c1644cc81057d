/*
 * Adds to ModelMessage a data object holding one web_view_data string, with getters and no
 * setters.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class Model_Paypal_Webview extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String web_view_data;

        public String getWeb_view_data() {
            return web_view_data;
        }
    }
}
