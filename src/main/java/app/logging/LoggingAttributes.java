/*
 * Declares two attribute keys, named CallLogger and DisableLogging, for use by logging code.
 */
package app.logging;

import app.logging.attributes.AttributeKey;

/**
 * Attribute keys used for logging.
 */
public abstract class LoggingAttributes {

    public static final AttributeKey CALL_LOGGER_KEY = new AttributeKey("CallLogger");

    public static final AttributeKey DISABLE_LOGGING_KEY = new AttributeKey("DisableLogging");

}
