/*
 * Backs the profile settings page. onPageSet calls loadAccountInfo, which fetches the account,
 * fills the bindable nickname, sex and avatar URL, updates the saved login user and writes the
 * account to the cache key ModifyPersonInfo reads. The click handlers log a button event through
 * PvLog and then open a dialog or navigate: the avatar choice goes to ZZSServerApi.setAvatar with
 * an AvatarUploadCallback holding this instance, the sex choice to updateSex, and the nickname
 * page's result back into setNickname. Each setter fires a property change so the layout redraws.
 */
package com.mellenia.mirbox.business.me.myedit;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.CachLoginUserInfo;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.binding.IPage;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.log.PvLog;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.mir.mirlogin.SessionHelper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.DefaultHeadImgListResponse;
import com.mellenia.mirbox.model.Image;
import com.mellenia.mirbox.model.me.AccountInfo;
import com.mellenia.mirbox.ui.common.util.FastClickUtil;
import com.quararex.mcommon.xwidget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AvatarUploadCallback;

public class PersonSetInfo extends PageWrapper {

    public String nickname;
    public String sex;
    public Image avatarImage;
    public String avatarUrl;
    public boolean avatarReviewing = false;

    /**
     * Static accessors that read avatarImage and page from a given instance.
     */
    public static Image getAvatarImage(PersonSetInfo instance) {
        return instance.avatarImage;
    }

    public static IPage getPage(PersonSetInfo instance) {
        return instance.page;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(82);
    }

    public void setSex(String s) {
        sex = s;
        notifyPropertyChanged(110);
    }

    public final void uploadAvatar() {
        page.showDialog(1001, null, new ICallback() {
            @Override
            public void callback(Object arg) {
                // Dialog 1001's callback ignores any argument that is not a DefaultHeadImg, so
                // such a result sends no request.
                if (arg instanceof DefaultHeadImgListResponse.DefaultHeadImg) {
                    DefaultHeadImgListResponse.DefaultHeadImg head = (DefaultHeadImgListResponse.DefaultHeadImg) arg;
                    // A fresh Image is built before the request; the entry's original and small
                    // URLs fill all four sizes, with large repeating original and middle repeating
                    // small.
                    avatarImage = new Image();
                    avatarImage.original = head.original;
                    avatarImage.small = head.small;
                    avatarImage.large = avatarImage.original;
                    avatarImage.middle = avatarImage.small;
                    // The server is told the choice by head.mark, not by URL, and the callback
                    // receives this instance.
                    ZZSServerApi.setAvatar(page.getLoginInfo(), head.mark, new AvatarUploadCallback(PersonSetInfo.this, true, true));
                }
            }
        }
        );
    }

    public void chooseSex() {
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        logMap.put("page_id", "edit_info");
        PvLog.logButtonEvent("edit_info_event", "edit_info_sex", logMap);
        List<Object> chooseSexTitle = new ArrayList<>();
        chooseSexTitle.add("男");
        chooseSexTitle.add("女");
        page.showListDialog("性别修改", chooseSexTitle,
                (position, arg) -> {
                    // The labels map to sex codes: "男" gives 1, "女" gives 2, and any other value
                    // 0.
                    int sexNum = 0;
                    if ("男".equals(arg)) {
                        sexNum = 1;
                    } else if ("女".equals(arg)) {
                        sexNum = 2;
                    }
                    updateSex(sexNum);

                },
                null
        );
    }

    @Bindable
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Bindable
    public String getNickname() {
        return nickname;
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void clickAvatar() {
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        logMap.put("page_id", "edit_info");
        PvLog.logButtonEvent("edit_info_event", "edit_info_avatar", logMap);
        // The event is logged before these checks, so blocked clicks are still counted; a pending
        // review stops the dialog before the fast-click guard is consulted.
        if (avatarReviewing) {
            page.showToast("头像审核中，请耐心等待");
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        uploadAvatar();
    }

    public void onProfileChanged(String value) {

    }

    public void loadAccountInfo() {
        onDetach();
        ZZSServerApi.getAccountInfo(page.getLoginInfo(), new AbstractReqCallback<AccountInfo>(true, true) {
            @Override
            public void handleResultCode(String resultCode, String opinion, AccountInfo data) {
                super.handleResultCode(resultCode, opinion, data);
                if (resultCode.equals("0")) {
                    // A null avatar URL keeps the one already shown.
                    if (data.getAvatarOriginalUrl() != null) {
                        setAvatarUrl(data.getAvatarOriginalUrl());
                    }
                    CachLoginUserInfo userInfo = SessionHelper.getLoginUserInfo();
                    userInfo.avatar = data.headpic;
                    userInfo.loginTime = data.avatarOriginalUrl;
                    userInfo.token = data.headpic_status;
                    SessionHelper.saveLoginUserInfo(userInfo);
                    setNickname(data.nickname);
                    // Codes 1 and 2 map to "男" and "女"; any other code shows "未填写".
                    if (data.sex == 1) {
                        setSex("男");
                    } else if (data.sex == 2) {
                        setSex("女");
                    } else {
                        setSex("未填写");
                    }
                    //更新个人信息缓存
                    SharedPreferencesCache.getInstance().put("persondatanicjname", data);
                }
            }
        });
    }

    public void clickNickname() {
        HashMap<String, Object> logMap = new HashMap<String, Object>();
        logMap.put("page_id", "edit_info");
        PvLog.logButtonEvent("edit_info_event", "edit_info_nick_name", logMap);
        page.navigate("nickname_edit", 0, new ICallback() {
            @Override
            public void callback(Object arg) {
                // A null result leaves the nickname alone; the text "1" re-sends a change notice
                // for the current nickname, and any other text becomes the new nickname.
                if (arg != null) {
                    if ("1".equals(arg.toString())) {
                        setNickname(nickname);
                    } else {
                        setNickname(arg.toString());
                    }
                }
            }
        });
    }

    @Override
    public void onPageSet() {
        loadAccountInfo();
    }

    public void setAvatarUrl(String url) {
        avatarUrl = url;
        notifyPropertyChanged(34);
    }

    public void updateSex(final int sexNum) {
        ZZSServerApi.setSex(page.getLoginInfo(), sexNum, new AbstractReqCallback<String>(true, true) {
            @Override
            public void handleResultCode(String resultCode, String opinion, String data) {
                super.handleResultCode(resultCode, opinion, data);
                // The label changes only after the server accepts; sexNum 1 shows "男" and every
                // other value shows "女".
                if (resultCode.equals("0")) {
                    setSex(sexNum == 1 ? "男" : "女");
                    ToastUtil.show("修改成功！");
                }
            }
        });
    }

}
