/*
 * Wraps the default EventBus so that callers register subscribers and publish app events through
 * static methods. Each post delivers the object to every registered subscriber method whose
 * parameter type matches it, so routing depends on the event's class and not on which method
 * posted it.
 */
package com.mellenia.mirbox.common.refresh;

import com.mellenia.mirbox.mir.model.EventGamePackage;
import com.mellenia.mirbox.model.PersonalInfo;
import com.mellenia.mirbox.model.UserLoginResponse;
import com.mellenia.mirbox.model.eventModel.EventSetAvatar;
import com.mellenia.mirbox.model.eventModel.EventShowHideMainTab;
import com.mellenia.mirbox.model.eventModel.EventWebCallbackWeb;
import com.mellenia.mirbox.openapi.model.OpenApiResp;
import com.quararex.mcommon.country.Country;

import org.greenrobot.eventbus.EventBus;

public class RefreshManager {

    /**
     * 注册eventbus
     */
    public static void register(Object object){
        // EventBus refuses an object that has no subscriber methods, and a registered object stays
        // referenced until unregister is called, so the two calls must be paired.
        EventBus.getDefault().register(object);
    }

    public static void unregister(Object object){
        EventBus.getDefault().unregister(object);
    }

    public static void postCountry(Country country){
        EventBus.getDefault().post(country);

    }

    public static void postStringMessage(String message) {
        EventBus.getDefault().post(message);

    }

    public static void postWebCallback(EventWebCallbackWeb model){
        EventBus.getDefault().post(model);
    }

    public static void postShowHideMainTab(EventShowHideMainTab eventModel){
        EventBus.getDefault().post(eventModel);
    }

    public static void postLoginResponse(UserLoginResponse loginResponse){
        EventBus.getDefault().post(loginResponse);
    }

    /**
     * 发送更新个人信息
     */
    public static void postPersonalInfo(PersonalInfo info){
        EventBus.getDefault().post(info);
    }

    /**
     * 发送更新游戏包信息
     */
    public static void postGamePackage(EventGamePackage egp){
        EventBus.getDefault().post(egp);
    }

    /**
     * 刷新数据
     */
    public static void postString(String refresh){
        // Posts a plain String exactly as postStringMessage does, so String subscribers receive
        // both and cannot tell them apart by type.
        EventBus.getDefault().post(refresh);
    }

    /**
     * 设置头像后的通知
     */
    public static void postSetAvatar(EventSetAvatar eventSetAvatar){
        EventBus.getDefault().post(eventSetAvatar);
    }

    public static void postOpenApiResp(OpenApiResp openApiResp){
        EventBus.getDefault().post(openApiResp);
    }

}
