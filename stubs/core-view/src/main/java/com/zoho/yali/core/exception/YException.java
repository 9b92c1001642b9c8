// Stand-in for the web UI framework.
package com.zoho.yali.core.exception;

public class YException extends Exception {
    public YException(String message) {
        super(message);
    }
}
