/*
 * An empty subclass of ModelMessage, so it carries just result and message.
 */
package com.drarovel.all_in_one.multiService.model;

public class ModelForgotPassword extends ModelMessage {
}
