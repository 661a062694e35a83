/*
 * Requests the account-revoke init data when the page is set and exposes its flow id and phone to
 * data binding. RevokeInit is also the response type of that request, so the callback copies the
 * fields of the returned instance into this one.
 */
package com.mellenia.mirbox.business.me.revoke;

import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.PageWrapper;
import com.mellenia.mirbox.mir.mirnetwork.AbstractReqCallback;
import com.mellenia.mirbox.mir.mirnetwork.ZZSServerApi;

public class RevokeInit extends PageWrapper {

    public String flowId;
    public String phone;

    @Bindable
    public String getFlowId() {
        return flowId;
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    /**
     * Stores the value without calling notifyPropertyChanged, whereas setPhone does call it.
     */
    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(97);
    }

    @Override
    public void onPageSet() {
        loadInit();
    }

    public final void loadInit() {
        // Fields are copied only when reqCode is "0" and the response is non-null; otherwise
        // flowId and phone keep their previous values.
        ZZSServerApi.initAccountRevoke(page.getLoginInfo(), new AbstractReqCallback<RevokeInit>(true, true) {
            @Override
            public void handleResultCode(String reqCode, String reqMsg, RevokeInit response) {
                super.handleResultCode(reqCode, reqMsg, response);
                if (reqCode.equals("0")) {
                    if (response != null) {
                        setFlowId(response.getFlowId());
                        setPhone(response.getPhone());
                    }
                }
            }
        });
    }


}
