/*
 * Collects one APM record's table name, log type, string tags and object fields, all filled by
 * setters and add calls before it is handed on.
 */
package com.dalvevo.core.apm.bean;

import com.dalvevo.core.apm.ApmHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * One APM record before it is stored: its table (tb), tags, fields and log type.
 */
public class ApmLogBean {

    private String tb;
    private ApmHelper.ApmLogType type;
    /**
     * Both maps exist from construction, so they are never null; adding a key again replaces its
     * value, and the getters return these same maps, not copies.
     */
    private final Map<String, String> tags = new HashMap<>();
    private final Map<String, Object> fields = new HashMap<>();

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public ApmHelper.ApmLogType getType() {
        return type;
    }

    public void setType(ApmHelper.ApmLogType type) {
        this.type = type;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void addField(String key, Object value) {
        fields.put(key, value);
    }

    public Map<String, String> getTags() {
        return tags;
    }

    public Map<String, Object> getFields() {
        return fields;
    }
}
