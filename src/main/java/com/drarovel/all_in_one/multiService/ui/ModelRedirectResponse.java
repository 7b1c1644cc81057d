/*
 * Adds to ModelMessage a data object holding a single web view URL string, read through a getter.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelRedirectResponse extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String webview_url;

        public String getWebview_url() {
            return webview_url;
        }
    }
}
