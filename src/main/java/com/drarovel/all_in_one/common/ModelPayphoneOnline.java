/*
 * Holds a Payphone online-payment answer. It has the message fields inherited from ModelMessage
 * plus a data part with a URL string and a token string.
 */
package com.drarovel.all_in_one.common;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelPayphoneOnline extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;
        private String token;

        public String getUrl() {
            return url;
        }

        public String getToken() {
            return token;
        }
    }
}
