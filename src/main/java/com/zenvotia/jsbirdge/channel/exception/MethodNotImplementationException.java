package com.zenvotia.jsbirdge.channel.exception;

/**
 * The app does not offer what the page asked for.
 */
public class MethodNotImplementationException extends Exception {
    public MethodNotImplementationException(String method) {
        super(method + " is not implemented");
    }
}
