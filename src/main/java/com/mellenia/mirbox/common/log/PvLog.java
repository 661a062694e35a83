/*
 * Sends analytics events through GLog.reportEvent with a parameter map, and creates an empty map
 * when the caller passes null. Flow events also carry a shared static flowId. The flowId is
 * replaced by a fresh random UUID whenever one of four starting events is logged, so the events
 * that follow share it until the next start. The button and page helpers add their id and name
 * keys and then report as plain events, without adding flowId.
 */
package com.mellenia.mirbox.common.log;

import com.tellanix.glog.GLog;
import com.mellenia.mirbox.app.App;
import com.quararex.mcommon.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PvLog {

    /**
     * This is shared by all flow events; until newFlowId first runs it is null, and flow events
     * then carry no flowId key.
     */
    public static String flowId;

    public static void newFlowId() {
        flowId = UUID.randomUUID().toString();
    }

    /**
     * 日志上报（流程事件日志上报）
     */
    public static void logFlowEvent(String event) {
        logFlowEvent(event, null);
    }

    /**
     * 日志上报（单个事件日志上报）
     */
    public static void logEvent(String event) {
        logEvent(event, null);
    }

    /**
     * 日志上报（流程事件日志上报），附带当前 flowId
     */
    public static void logFlowEvent(String event, Map<String, Object> params) {
        // The new id is made before reporting, so the starting event itself already carries it.
        if ("Login_homepage".equals(event) || "Question_button".equals(event)
                || "Topic_button".equals(event) || "Talk_homepage_Post".equals(event)) {
            newFlowId();
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (!StringUtil.isEmpty(flowId)) {
            // This writes into the caller's map, so a map reused across calls keeps the key.
            params.put("flowId", flowId);
        }
        GLog.reportEvent(App.getInstance(), event, params);
    }

    /**
     * 日志上报（单个事件日志上报）
     */
    public static void logEvent(String event, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        GLog.reportEvent(App.getInstance(), event, params);
    }


    /**
     * 通用按钮日志上报，调用此方法需要指定按钮名称
     *
     * @param buttonName 按钮名称填null时，按钮名称字段会上报空值
     */
    public static void logButtonEvent(String event, String buttonId, String buttonName, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // A null buttonId is still put, as a null value; only a null name is replaced by "".
        params.put("button_id", buttonId);
        params.put("button_name", buttonName == null ? "" : buttonName);
        logEvent(event, params);
    }

    /**
     * 通用按钮日志上报
     */
    public static void logButtonEvent(String event, String buttonId, Map<String, Object> params) {
        logButtonEvent(event, buttonId, null, params);
    }

    /**
     * 通用页面日志上报
     *
     * @param pageName 页面名称填null时，页面名称字段会上报空值
     */
    public static void logPageEvent(String event, String pageId, String pageName, Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("page_id", pageId);
        params.put("page_name", pageName == null ? "" : pageName);
        logEvent(event, params);
    }

    /**
     * 通用页面日志上报
     */
    public static void logPageEvent(String event, String pageId, Map<String, Object> params) {
        logPageEvent(event, pageId, null, params);
    }
}
