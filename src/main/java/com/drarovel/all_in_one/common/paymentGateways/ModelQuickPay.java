/*
 * Holds a QuickPay answer: the inherited ModelMessage fields plus a data part with four URL
 * strings, named for complete, approve, cancel and decline.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelQuickPay extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each URL is only read back through its getter; nothing here checks or compares the four.
         */
        private String complete_url;
        private String approve_url;
        private String cancel_url;
        private String decline_url;

        public String getComplete_url() {
            return complete_url;
        }

        public String getApprove_url() {
            return approve_url;
        }

        public String getCancel_url() {
            return cancel_url;
        }

        public String getDecline_url() {
            return decline_url;
        }
    }
}
