// Stand-in for the web UI framework's personalization database: each user's values per view and key, in memory.
package com.zoho.yali.core.personalization.mickey;

import com.zoho.yali.core.exception.YException;
import com.zoho.yali.core.personalization.PersonalizationUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MickeyDBViewPersonalizer {
    static final Map<String, String> STORE = new ConcurrentHashMap<>();

    static String storeKey(String viewName, long accountId, long orgId, String key) {
        return String.join("\0", viewName, String.valueOf(accountId), String.valueOf(orgId), key);
    }

    /** Stores the value's JSON text. */
    public void personalize(String viewName, long accountId, long orgId, String key, Object value) throws YException {
        if (!PersonalizationUtil.isPersonalizable(viewName)) {
            throw new YException("The view " + viewName + " is not personalizable.");
        }
        STORE.put(storeKey(viewName, accountId, orgId, key), value.toString());
    }
}
