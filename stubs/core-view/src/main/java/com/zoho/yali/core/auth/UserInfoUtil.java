// Stand-in for the web UI framework's sign-in: one fixed signed-in user.
package com.zoho.yali.core.auth;

public class UserInfoUtil {
    public static long getAccountID() {
        return 1L;
    }

    public static long getOrgID() {
        return 1L;
    }
}
