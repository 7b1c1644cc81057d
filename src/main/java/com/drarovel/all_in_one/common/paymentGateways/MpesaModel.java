/*
 * An Mpesa answer that carries only the fields ModelMessage already holds.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class MpesaModel extends ModelMessage {
}
