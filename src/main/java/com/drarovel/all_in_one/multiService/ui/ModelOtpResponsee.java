/*
 * Declares nothing of its own, so only the inherited result and message are read.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.multiService.model.ModelMessage;

public class ModelOtpResponsee extends ModelMessage {
}
