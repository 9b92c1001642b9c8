// Stand-in for the web UI framework: reads the signed-in user's stored values through the cache.
package com.zoho.yali.core.personalization.mickey;

import com.zoho.yali.core.auth.UserInfoUtil;
import com.zoho.yali.core.personalization.PersonalizationUtil;

public class MickeyDBViewPersonalizationUtil {
    /** The stored text, or null. */
    public static String getPersonalizedString(String viewName, String key) {
        return PersonalizationUtil.CacheStore.get(viewName, key, () -> MickeyDBViewPersonalizer.STORE
                .get(MickeyDBViewPersonalizer.storeKey(viewName, UserInfoUtil.getAccountID(), UserInfoUtil.getOrgID(), key)));
    }
}
