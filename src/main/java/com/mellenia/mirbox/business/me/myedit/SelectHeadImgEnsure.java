/*
 * Page wrapper whose onPageSet does nothing, so setting the page starts no loading.
 */
package com.mellenia.mirbox.business.me.myedit;

import com.mellenia.mirbox.common.binding.PageWrapper;

public class SelectHeadImgEnsure extends PageWrapper {

    @Override
    public void onPageSet() {
    }

}
