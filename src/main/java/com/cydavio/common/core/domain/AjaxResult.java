/*
 * Builds response maps holding a status code, a message and optional data, using 200 for success
 * and 500 for errors.
 */
package com.cydavio.common.core.domain;

import java.util.HashMap;

/**
 * 操作消息提醒
 */
public class AjaxResult extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    /** 状态码 */
    public static final String CODE_TAG = "code";

    /** 返回内容 */
    public static final String MSG_TAG = "msg";

    /** 数据对象 */
    public static final String DATA_TAG = "data";

    public AjaxResult(int code, String msg, Object data) {
        put(CODE_TAG, code);
        put(MSG_TAG, msg);
        // The data key is added only for non-null data, so success() and error(...) carry just
        // code and msg.
        if (data != null) {
            put(DATA_TAG, data);
        }
    }

    /** 返回成功消息 */
    public static AjaxResult success() {
        return success("操作成功");
    }

    /** 返回成功数据 */
    public static AjaxResult success(Object data) {
        // This overload is chosen for arguments that are not Strings; a String argument binds to
        // success(String) and becomes the message instead of the data.
        return new AjaxResult(200, "操作成功", data);
    }

    /** 返回成功消息 */
    public static AjaxResult success(String msg) {
        return new AjaxResult(200, msg, null);
    }

    /** 返回错误消息 */
    public static AjaxResult error(String msg) {
        return new AjaxResult(500, msg, null);
    }
}
