/*
 * Page wrapper whose onPageSet does nothing, so setting the page starts no loading.
 */
package com.mellenia.mirbox.business.me.revoke;

import com.mellenia.mirbox.common.binding.PageWrapper;

public class RevokeVerifyRealName extends PageWrapper {

    @Override
    public void onPageSet() {
    }

}
