// Stand-in for the web UI framework: the data source context of a request.
package com.zoho.yali.core.view;

public class DSContext {
}
