/*
 * Backs a page that edits one profile field chosen by mode. The constructor loads starting values,
 * and onPageSet sets the title and creates the ModificationData that submit later reads, so
 * onPageSet must run before submit. submit validates the edited text and calls
 * ZZSServerApi.setNickname; on result "0" it updates the profile, the session login info and the
 * cache, reports to the caller's callback, posts the profile through RefreshManager and closes the
 * page.
 */
package com.mellenia.mirbox.business.me.myedit;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.common.refresh.RefreshManager;
import com.mellenia.mirbox.common.sharedpreference.SharedPreferencesCache;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;
import com.mellenia.mirbox.model.PersonalInfo;
import com.mellenia.mirbox.ui.common.util.FastClickUtil;
import com.quararex.mcommon.util.StringUtil;

public class ModifyPersonInfo extends PageWrapper {

    // 保存个人信息
    public PersonalInfo personalInfo;

    /**
     * 0 - 修改昵称
     * 1 - 修改性别
     * 2 - 个人签名
     */
    public int mode;

    public String nickname;

    public String initialValue;

    public String newNickname;

    public int sex;

    public String signature;

    public String newSignature;

    public ModificationData modification;

    public String title;

    /**
     * The caller's callback, called by this instance's success handler.
     */
    public ICallback callback;

    /**
     * Starting values come from the cache under "persondatanicjname". If nothing is cached, the
     * passed profile is used; if that is null too, an empty one whose fields are null and 0.
     */
    public ModifyPersonInfo(PersonalInfo personalInfo, int mode, ICallback cb) {
        callback = cb;
        this.mode = mode;

        //从缓存中获取个人信息
        this.personalInfo = SharedPreferencesCache.getInstance().get("persondatanicjname", PersonalInfo.class);
        if (this.personalInfo == null) {
            this.personalInfo = personalInfo != null ? personalInfo : new PersonalInfo();
        }
        if (this.personalInfo != null){
            nickname = this.personalInfo.nickname;
            sex = this.personalInfo.sex;
            signature = this.personalInfo.sign_str;
        }
    }

    public void submit() {
        // Returns without any action when FastClickUtil reports a rapid repeat click.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        boolean validate = false;
        // Only modes 0 and 2 can set validate; mode 1 or any other value leaves it false, and
        // submit sends nothing.
        switch (mode) {
            case 0:
                newSignature = signature;
                validate = validateNickname();
                break;
            case 2:
                // In mode 2 the signature is validated while newNickname keeps the current
                // nickname, and that nickname is what the request below sends.
                newNickname = nickname;
                validate = validateSignature();
                break;
            default:
                break;
        }
        if (!validate) {
            return;
        }
        ZZSServerApi.setNickname(
                page.getLoginInfo(),
                newNickname,
                new AbstractReqCallback<String>(true, true) {
                    @Override
                    public void handleResultCode(String resultCode, String opinion, String data) {
                        super.handleResultCode(resultCode, opinion, data);
                        // Any other result code leaves the fields and the page unchanged, apart
                        // from what AbstractReqCallback's own handler does.
                        if (resultCode.equals("0")) {
                            personalInfo.nickname = newNickname;
                            if (Session.getUserLoginInfo()!=null){
                                Session.getUserLoginInfo().nickname = newNickname;
                            }
                            // The callback gets the stripped nickname string, not the profile
                            // object.
                            ModifyPersonInfo.this.callback.callback(newNickname);
                            // Saved under the same key the constructor reads, so the next edit
                            // page starts from this nickname.
                            SharedPreferencesCache.getInstance().put("persondatanicjname", personalInfo);
                            page.showToast("修改成功");
                            RefreshManager.postPersonalInfo(personalInfo);
                            page.finish();
                        }
                    }
                }
        );
    }

    @Bindable
    public ModificationData getModification() {
        return modification;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public final boolean validateNickname() {
        // Reads the edited text from modification, which onPageSet creates; before onPageSet it is
        // null and this call throws NullPointerException.
        newNickname = modification.getText();
        if (StringUtil.isEmpty(newNickname)) {
            page.showToast("修改失败，昵称不得为空");
            return false;
        }
        // Spaces and line breaks are removed before the length check and stay removed in
        // newNickname; for example "Ann Lee" becomes "AnnLee", 6 characters, which passes.
        newNickname = newNickname.replace(" ", "").replace("\n", "");
        if (newNickname.length() > 10) {
            page.showToast("修改失败，昵称长度超过10");
            return false;
        }
        return true;
    }

    public final boolean validateSignature() {
        newSignature = modification.getText();
        if (newSignature == null) {
            page.showToast("请输入签名！");
            return false;
        }
        // Trimming before the checks means text of only spaces counts as empty; the allowed length
        // is 1 to 30 characters after trimming.
        newSignature = newSignature.trim();
        if (newSignature.length() == 0) {
            page.showToast("请输入签名！");
            return false;
        }
        if (newSignature.length() > 30) {
            page.showToast("签名长度超过30！");
            return false;
        }
        return true;
    }

    public void setModification(ModificationData modification) {
        this.modification = modification;
    }

    @Override
    public void onPageSet() {
        switch (mode) {
            case 0:
                title = "修改昵称";
                initialValue = nickname;
                break;
            case 1:
                title = "编辑性别";
                // The sex number becomes its decimal text, for example 2 becomes "2".
                initialValue = sex + "";
                break;
            case 2:
                title = "个人签名";
                initialValue = signature;
                break;
            // An unknown mode leaves title and initialValue as they were, so the edit field starts
            // with initialValue's current value, null on a first run.
            default:
                break;
        }
        this.modification = new ModificationData(initialValue, "");
    }
}
