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

/**
 * Static helpers around the app's EventBus. Each post method only fixes the parameter type of the
 * object it hands over.
 */
public class RefreshManager {

    /**
     * 注册eventbus
     */
    public static void register(Object object){
        // Every subscriber registered here must be unregistered with the same object.
        EventBus.d().b(object);
    }

    public static void unregister(Object object){
        EventBus.d().c(object);
    }

    public static void postCountry(Country country){
        EventBus.d().a(country);

    }

    /**
     * Takes the same type as postString, so the two cannot be told apart by type.
     */
    public static void postStringMessage(String message) {
        EventBus.d().a(message);

    }

    public static void postWebCallback(EventWebCallbackWeb model){
        EventBus.d().a(model);
    }

    public static void postShowHideMainTab(EventShowHideMainTab eventModel){
        EventBus.d().a(eventModel);
    }

    public static void postLoginResponse(UserLoginResponse loginResponse){
        EventBus.d().a(loginResponse);
    }

    /**
     * 发送更新个人信息
     */
    public static void postPersonalInfo(PersonalInfo info){
        EventBus.d().a(info);
    }

    /**
     * 发送更新游戏包信息
     */
    public static void postGamePackage(EventGamePackage egp){
        EventBus.d().a(egp);
    }

    /**
     * 刷新数据
     */
    public static void postString(String refresh){
        // Takes the same type as postStringMessage, so the two cannot be told apart by type.
        EventBus.d().a(refresh);
    }

    /**
     * 设置头像后的通知
     */
    public static void postSetAvatar(EventSetAvatar eventSetAvatar){
        EventBus.d().a(eventSetAvatar);
    }

    public static void postOpenApiResp(OpenApiResp openApiResp){
        EventBus.d().a(openApiResp);
    }

}
