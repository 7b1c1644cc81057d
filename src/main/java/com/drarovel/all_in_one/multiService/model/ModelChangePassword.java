/*
 * An answer type with no fields of its own beyond ModelMessage's result and message.
 */
package com.drarovel.all_in_one.multiService.model;

public class ModelChangePassword extends ModelMessage {
}
