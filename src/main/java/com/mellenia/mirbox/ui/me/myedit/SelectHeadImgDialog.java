/*
 * Dialog listing default head images through a SelectHeadImg model. Picking one forwards it to the
 * callback supplied at construction and closes the dialog. Other page actions either close the
 * dialog or ask the page manager for the next page.
 */
package com.mellenia.mirbox.ui.me.myedit;

import android.os.Bundle;

import com.mellenia.mirbox.R;
import com.mellenia.mirbox.business.me.myedit.ItemHeadImg;
import com.mellenia.mirbox.business.me.myedit.SelectHeadImg;
import com.mellenia.mirbox.common.binding.AbstractPageImpl;
import com.mellenia.mirbox.common.binding.ICallback;
import com.mellenia.mirbox.common.recyclerview.PageManager;
import com.mellenia.mirbox.common.widget.dialog.BaseDialogFragment;
import com.mellenia.mirbox.databinding.DialogSelectHeadImgBinding;
import com.mellenia.mirbox.model.DefaultHeadImgListResponse;

public class SelectHeadImgDialog extends BaseDialogFragment {
    public PageManager<ItemHeadImg> pageManager;
    public ICallback callback;

    /**
     * Used by showHeadImgDialog in PersonSetFragment to pass the selection callback.
     */
    public SelectHeadImgDialog(ICallback callback){
        this.callback = callback;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor. Such an instance
     * has a null callback, so a pick only dismisses the dialog.
     */
    public SelectHeadImgDialog(){
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_head_img;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SelectHeadImg selectHeadImg = new SelectHeadImg();
        selectHeadImg.setPage(new AbstractPageImpl(SelectHeadImgDialog.this) {
            @Override
            public void showDialog(int action, Object object, ICallback cb) {
                // a default head image was picked
                if (action == 1122 && object instanceof DefaultHeadImgListResponse.DefaultHeadImg) {
                    if (SelectHeadImgDialog.this.callback != null) {
                        SelectHeadImgDialog.this.callback.callback(object);
                    }
                    SelectHeadImgDialog.this.dismiss();
                }
            }
            @Override
            public void onAction(String action, Object object, ICallback cb) {
                if (action.equals("dissmiss")) {
                    SelectHeadImgDialog.this.dismiss();
                } else if (action.equals("reloadData")){
                    SelectHeadImgDialog.this.pageManager.loadNextPage();
                }
            }
        });
        ((DialogSelectHeadImgBinding)binding).setSelectHeadImg(selectHeadImg);
    }
}
