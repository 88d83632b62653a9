// Stand-in for com.thinkup.core.api.AdError of the ThinkUp/TopOn SDK (not served): the code and
// description of a failed load or show.
package com.thinkup.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getFullErrorInfo() { return "code:" + code + " desc:" + desc; }
}
