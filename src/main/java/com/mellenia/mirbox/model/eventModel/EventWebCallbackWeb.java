/*
 * Holds a flow id, a JavaScript method name and a parameter string, all set together by the only
 * constructor, with a string form for logging.
 */
package com.mellenia.mirbox.model.eventModel;

public class EventWebCallbackWeb {
    public EventWebCallbackWeb(String flowId,String jsMethodName,String param){
        this.flowId = flowId;
        this.jsMethodName = jsMethodName;
        this.param = param;
    }

    public String flowId; //请求的flowId
    public String param; //参数
    public String jsMethodName;

    @Override
    public String toString() {
        return "EventWebCallbackWeb{" +
                "flowId='" + flowId + '\'' +
                ", jsMethodName='" + jsMethodName + '\'' +
                ", param='" + param + '\'' +
                '}';
    }
}
