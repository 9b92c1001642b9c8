// Stand-in for the web UI framework: a comparison that a data type offers.
package com.zoho.yali.core.types;

public class TypeOperator {
    private final String displayName;
    private final int numberOfArguments;

    public TypeOperator(String displayName, int numberOfArguments) {
        this.displayName = displayName;
        this.numberOfArguments = numberOfArguments;
    }

    public String displayName() {
        return displayName;
    }

    public int numberOfArguments() {
        return numberOfArguments;
    }
}
