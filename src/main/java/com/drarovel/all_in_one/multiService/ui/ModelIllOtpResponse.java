/*
 * An answer that adds to ModelMessage a data object with an invoice id and a reference number,
 * both kept as strings and exposed only through getters.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelIllOtpResponse extends ModelMessage {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String invoice_id;
        private String reference_number;

        public String getInvoice_id() {
            return invoice_id;
        }

        public String getReference_number() {
            return reference_number;
        }
    }
}
