/*
 * Holds a ProxyPay answer: the inherited ModelMessage fields plus a data part with a reference id,
 * an entity code and an amount, all kept as strings.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelProxypay extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String reference_id;
        private String entity_code;
        /**
         * This is text, not a number, and nothing here parses it.
         */
        private String amount;

        public String getReference_id() {
            return reference_id;
        }

        public String getEntity_code() {
            return entity_code;
        }

        public String getAmount() {
            return amount;
        }
    }
}
