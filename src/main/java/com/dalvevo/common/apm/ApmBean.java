/*
 * Builds one APM event. createBean sets the table, event and type; putTag and putField collect
 * custom values in maps created on first use; toApmLogBean turns it all into an ApmLogBean. Fixed
 * tags (plat, area, event, type) are added first, then the A/B switch conditions from AppInfo,
 * then the caller's tags. Fields start with cnt, then the caller's fields, then user, server and
 * role ids read from stored login and role info.
 */
package com.dalvevo.common.apm;

import android.content.Context;

import com.dalvevo.common.manage.AccountHelper;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.bean.ApmLogBean;

import java.util.HashMap;
import java.util.Map;

/**
 * apm Bean
 *
 */
public class ApmBean {

    private String tb;
    private String event;
    private String type;
    private Map<String, String> tags;
    private Map<String, Object> fields;

    public static ApmBean createBean(String tb, String event, String type) {
        ApmBean bean = new ApmBean();
        bean.tb = tb;
        bean.event = event;
        bean.type = type;
        return bean;
    }

    public void putField(String key, Object value) {
        if (fields == null) {
            fields = new HashMap<>();
        }
        fields.put(key, value);
    }

    public void putTag(String key, String value) {
        if (tags == null) {
            tags = new HashMap<>();
        }
        tags.put(key, value);
    }

    public ApmLogBean toApmLogBean(Context mContext) {
        ApmLogBean bean = new ApmLogBean();
        bean.setTb(tb);
        bean.addTag("plat", "android");
        bean.addTag("area", ApmHelper.getInstance().getUniRegion(mContext));
        bean.addTag("event", event);
        // The type tag is left out entirely when type is null, rather than sent as an empty value.
        if (type != null) {
            bean.addTag("type", type);
        }
        // tag
        Map<?, ?> abSwitchMap = AppInfo.getAbSwitchConditions(mContext);
        // Each entry's key must be a String and its value non-null, because the key is cast and
        // toString is called on the value.
        for (Map.Entry<?, ?> entry: abSwitchMap.entrySet()) {
            bean.addTag((String) entry.getKey(), entry.getValue().toString());
        }
        // field
        bean.addField("cnt", 1);
        if (tags != null) {
            // The caller's tags are added after the fixed and A/B tags.
            bean.getTags().putAll(tags);
        }
        if (fields != null) {
            bean.getFields().putAll(fields);
        }

        Map<String, Object> loginInfoMap = AccountHelper.getDataBaseInfo(mContext, AccountHelper.LOGIN_INFO);
        if (loginInfoMap != null) {
            // The stored userId must be a String or null, because it is cast. A missing login
            // record only skips u_id.
            bean.addField("u_id", (String) loginInfoMap.get("userId"));
        }
        Map<String, Object> roleInfoMap = AccountHelper.getDataBaseInfo(mContext, AccountHelper.ROLE_INFO);
        if (roleInfoMap != null) {
            // serverCode and roleId are also cast to String. Both are added only when stored role
            // info exists.
            bean.addField("server_code", (String) roleInfoMap.get("serverCode"));
            bean.addField("role_id", (String) roleInfoMap.get("roleId"));
        }

        return  bean;
    }

}
