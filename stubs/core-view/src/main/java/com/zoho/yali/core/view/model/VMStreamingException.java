// Stand-in for the web UI framework.
package com.zoho.yali.core.view.model;

public class VMStreamingException extends Exception {
    public VMStreamingException(String message, Throwable cause) {
        super(message, cause);
    }
}
