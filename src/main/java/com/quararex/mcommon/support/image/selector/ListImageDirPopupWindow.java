/*
 * Shows a popup list of image folders, each row with the folder name, an 80 dp thumbnail of its
 * first image loaded by Picasso, and its image count. The base class supplies context, items and
 * findView; setupAdapter binds the rows, and bindListeners relies on listView having been set by
 * setupAdapter first. A tap hands the folder to the listener, if one is set, and then stores its
 * directory in selectedDir, which the adapter uses to show the mark on the matching row.
 */
package com.quararex.mcommon.support.image.selector;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quararex.mcommon.R;
import com.quararex.mcommon.util.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.List;

public class ListImageDirPopupWindow extends BasePopupWindowForListView<ImageFolder>
{

    public ListView listView;
    public String selectedDir;

    public OnImageDirSelected listener;

    public void setListener(OnImageDirSelected listener) {
        this.listener = listener;
    }


    public ListImageDirPopupWindow(int width, int height, List<ImageFolder> list,View v) {
        super(v, width, height, true, list);
    }

    @Override
    public void onUpdate(Object... args) {

    }

    @Override
    public void setupAdapter() {
        listView = (ListView) findView(R.id.mc_list);
        listView.setAdapter(new CommonAdapter<ImageFolder>(context,items,R.layout.mc_list_image_dir_item){

            @Override
            public void convert(ViewHolder helper, ImageFolder item) {
                ImageView view = helper.findView(R.id.mc_dir_sel);
                // Rows are reused, so the mark is hidden first and shown again only for the row
                // whose dir equals selectedDir.
                view.setVisibility(View.INVISIBLE);

                helper.setText(R.id.mc_dir_item_name,item.getName());
                int width = ScreenUtil.dp2px(ListImageDirPopupWindow.this.context,80.0F);
                RequestCreator requestCreator = Picasso.with(ListImageDirPopupWindow.this.context).load(new File(item.getFirstImagePath()));
                requestCreator.resize(width,width);
                ImageView imageView = helper.findView(R.id.mc_image_dir_item);
                requestCreator.into(imageView);
                helper.setText(R.id.mc_dir_item_count,item.getCount() + "张");

                if(selectedDir!=null && item.getDir().equals(selectedDir)){
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void bindListeners() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(listener!=null){
                    listener.onSelected(items.get(i));
                }
                // selectedDir changes after the listener runs, so inside onSelected it still holds
                // the previous directory.
                selectedDir = items.get(i).getDir();
            }
        });
    }

    @Override
    public void onShow() {

    }

    public static interface OnImageDirSelected{
        void onSelected(ImageFolder folder);
    }


}
