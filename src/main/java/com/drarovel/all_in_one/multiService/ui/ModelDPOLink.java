/*
 * An answer that adds to ModelMessage a data object holding a transaction token and a URL, both
 * strings read through getters only.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelDPOLink extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String TransactionToken;
        private String url;

        public String getTransactionToken() {
            return TransactionToken;
        }

        public String getUrl() {
            return url;
        }
    }
}
