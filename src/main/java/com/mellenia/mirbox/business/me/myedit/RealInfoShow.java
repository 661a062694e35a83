/*
 * Shows saved real-name details: onPageSet reads Session's real-name info and, only when its
 * status is 1, fires property changes for name and ID card; both handlers ignore their argument.
 */
package com.mellenia.mirbox.business.me.myedit;

import com.mellenia.mirbox.app.Session;
import com.mellenia.mirbox.common.binding.PageWrapper;

public class RealInfoShow extends PageWrapper {
    @Override
    public void onPageSet() {
        if (Session.getRealNameInfo().status == 1){
            onRealNameChanged(Session.getRealNameInfo().real_name);
            onIdCardChanged(Session.getRealNameInfo().id_card);
        }
    }

    public void onIdCardChanged(String idCard) {
        notifyPropertyChanged(59);
    }

    public void onRealNameChanged(String realName) {
        notifyPropertyChanged(79);
    }
}
