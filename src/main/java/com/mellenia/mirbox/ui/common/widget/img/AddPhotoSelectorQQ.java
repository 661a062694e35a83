/*
 * A LinearLayout that holds a RecyclerView of photos, like AddPhoto, but its add entry goes
 * straight to a PictureSelector album hosted by BridgeActivitySelectorQQ, with no dialog. Selected
 * paths are read from the PictureSelector result, appended to PhotoListAdapter marked as
 * uploading, and reported through imageCallback. Previews still run through BridgeActivity, which
 * sends deletions back to onDeleteResult. Attributes read once in initView fix the layout, the
 * sizes and maxCount.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellenia.mirbox.R;
import com.quararex.mcommon.support.image.Image;
import com.quararex.mcommon.support.image.add.BigImageFragment;
import com.quararex.mcommon.util.ContextUtil;
import com.quararex.mcommon.util.ImageSelecter;
import com.quararex.mcommon.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddPhotoSelectorQQ extends LinearLayout
    implements
    AddPhotoHelperListener, AddImgGoOtherCallback
{
    
    /**
     * The owner's listener. It may stay null, and each notification checks for that first.
     */
    public AddImageCallback imageCallback;
    
    public RecyclerView recyclerView;
    
    public PhotoListAdapter adapter;
    
    public ItemTouchHelper touchHelper;
    
    public Context context;
    
    /**
     * Receives event names before the album step and after each confirmed add. When it is null,
     * nothing is sent.
     */
    public IOnViewPreClickListener preClickListener;
    
    /**
     * Upper bound on photos. initView overwrites it from the mcap_maxCount attribute, with a
     * default of 10.
     */
    public int maxCount = 10;
    
    /**
     * Read only in onItemLongPress. While it is false, long presses never start a drag.
     */
    public boolean dragEnabled = false;
    
    public AddPhotoSelectorQQ(Context context) {
        super(context);
        initView(context, null);
    }
    
    public AddPhotoSelectorQQ(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }
    
    /**
     * Reads the McAddPhoto attributes.
     */
    public final void initView(Context context, AttributeSet attrs) {
        // The only child of this layout, built in code.
        recyclerView = new RecyclerView(context);
        addView(recyclerView);
        this.context = context;
        
        // When attrs is null, the values come from the theme or from the defaults given below.
        TypedArray ta =
            getContext().obtainStyledAttributes(attrs, R.styleable.McAddPhoto, 0, 0);
        Drawable addDrawableSingle = ta.getDrawable(R.styleable.McAddPhoto_mcap_addDrawableSingle);
        Drawable addDrawable = ta.getDrawable(R.styleable.McAddPhoto_mcap_addDrawable);
        Drawable deleteDrawable = ta.getDrawable(R.styleable.McAddPhoto_mcap_deleteDrawable);
        Drawable defaultPhotoDrawable = ta.getDrawable(R.styleable.McAddPhoto_mcap_defaultPhotoDrawable);
        maxCount = ta.getInt(R.styleable.McAddPhoto_mcap_maxCount, 10);
        int column = ta.getInt(R.styleable.McAddPhoto_mcap_column, 5);
        // The defaults are 45, 35 and 20 dp in pixels, truncated to int.
        int aspectSize = (int) ta.getDimension(R.styleable.McAddPhoto_mcap_aspectSize, ScreenUtil.dpToPx(context, 45.0F));
        int itemIconSize = (int) ta.getDimension(R.styleable.McAddPhoto_mcap_itemIconSize, ScreenUtil.dpToPx(context, 35.0F));
        int borderIconSize = (int) ta.getDimension(R.styleable.McAddPhoto_mcap_borderIconSize, ScreenUtil.dpToPx(context, 20.0F));
        LinearLayoutManager layoutManager;
        
        // Mode 0 is a horizontal row, mode 1 a vertical list, and anything else, by default 2, a
        // grid of mcap_column columns.
        int layoutMode = ta.getInt(R.styleable.McAddPhoto_mcap_layoutMode, 2);
        switch (layoutMode)
        {
            case 0:
                // A row that never wraps receives an effectively unlimited column count.
                column=Integer.MAX_VALUE;
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                break;
            case 1:
                column=1;
                layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                break;
                // GridLayoutManager is a LinearLayoutManager, which is why it fits the shared
                // variable.
                default:
                    layoutManager = new GridLayoutManager(context,column);
        }
        
        // The adapter reports user actions back to this view through AddPhotoHelperListener.
        adapter = new PhotoListAdapter(context,
            addDrawableSingle,
            addDrawable,
            deleteDrawable,
            defaultPhotoDrawable,
            this
        );
        adapter.setSizes(aspectSize, itemIconSize, borderIconSize,
            column
        );
        
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        
        // Attaching the helper enables dragging, but a drag only begins when onItemLongPress asks
        // for it.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(
            adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        
        
        // Recycled last, because no attribute may be read after recycling.
        ta.recycle();
    }
    
    public List<PhotoItem> getList() {
        return adapter.getItemsForSubmit();
    }
    
    public void setDragEnable(boolean enable) {
        this.dragEnabled = enable;
    }
    
    public void setImageListener(AddImageCallback imgeCallback) {
        this.imageCallback = imgeCallback;
    }
    
    public void setList(List<PhotoItem> list) {
        if (adapter != null)
        {
            adapter.setItems(list);
        }
    }
    
    public void setOnViewPreClickListener(IOnViewPreClickListener onViewPreClickListener) {
        this.preClickListener = onViewPreClickListener;
    }
    
    
    /**
     * Skips the camera-or-album choice and opens the album relay directly.
     */
    @Override
    public void onAddClick(RecyclerView.ViewHolder viewHolder)
    {
        final FragmentActivity ac = ContextUtil.getFragmentActivity(context);
        if (preClickListener != null) {
            preClickListener.onPreClick("AddPicFromAlbum");
        }
        // The picker limit is maxCount minus (adapter count - 1). For example, maxCount 9 with 3
        // adapter items allows 7 more.
        BridgeActivitySelectorQQ.startAlbum(ac,
            maxCount - (adapter.getItemCount() - 1), this
        );
    }
    
    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder)
    {
        PhotoItem item = adapter.getItem(viewHolder.getLayoutPosition());
        // Uploading photos and positions at or beyond maxCount do not open the preview.
        if (item.uploading || viewHolder.getAdapterPosition() > maxCount - 1
        )
        {
            return;
        }
        ArrayList<Image> imageList = new ArrayList<>();
        // Collects the photos that have a path and locates the tapped one among them.
        int currentPosition = findImageIndex(item.path, imageList);
        // The preview uses BridgeActivity, not the selector relay, so deletions arrive in
        // onDeleteResult through BridgeActivity.
        BridgeActivity.startPreview(ContextUtil.getFragmentActivity(context),
            this,
            currentPosition,
            imageList
        );
    }

    /**
     * Notifies the owner first, then starts a drag if dragEnabled is set.
     */
    @Override
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        
        if (imageCallback != null)
        {
            imageCallback.onLongClick(viewHolder.itemView);
        }
        
        if (dragEnabled)
        {
            touchHelper.startDrag(viewHolder);
        }
    }
    
    /**
     * Relays an adapter removal to the owner with an empty AfterCallback.
     */
    @Override
    public void onItemRemoved(RecyclerView.ViewHolder viewHolder, PhotoItem item) {
        if (imageCallback != null)
        {
            imageCallback.onImageRemoved(item, new AddImageCallback.AfterCallback()
            {
            });
        }
    }

    
    /**
     * Adds each non-empty-path item to imageList in adapter order and returns the position, within
     * that list, of the last item whose path equals url; it returns 0 if nothing matches. For
     * example, paths [x, empty, y, x] with url x give the list [x, y, x] and the index 2.
     */
    public final int findImageIndex(String url, ArrayList<Image> imageList)
    {
        int currentPosition = 0;
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; ++i)
        {
            Image image = adapter.getItem(i);
            // Skipped items do not count toward the returned index.
            if (TextUtils.isEmpty(image.path))
            {
                continue;
            }
            
            imageList.add(image);
            if (image.path.equals(url))
            {
                currentPosition = imageList.size() - 1;
            }
        }
        
        return currentPosition;
    }

    /**
     * Called only when a relay forwards a successful camera request code. The path is taken from
     * ImageSelecter, not from the Intent.
     */
    @Override
    public void onCameraResult(int requestCode, int resultCode, Intent data) {
        if (preClickListener != null) {
            preClickListener.onPreClick("AddPicFromCameraConfirm");
        }
        final String cameraPicUri = ImageSelecter.getCameraImagePath(ContextUtil.getFragmentActivity(context));
        PhotoItem item = createPhotoItem(cameraPicUri);
        // Appended as uploading, so it cannot be previewed while that flag is set.
        adapter.addItem(item);
        if (imageCallback != null)
        {
            imageCallback.onImageAdded(item, new AddImageCallback.AfterCallback()
            {
            });
        }
    }
    
    @Override
    public void onAlbumResult(int requestCode, int resultCode, Intent data) {
        if (preClickListener != null) {
            preClickListener.onPreClick("AddPicFromAlbumConfirm");
        }


        // PictureSelector decodes the chosen media from the Intent. Each entry's path is copied
        // into an array, keeping the selection order.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        String[] paths = new String[selectList.size()];
        for (int i = 0; i < selectList.size(); i++) {
          paths[i] = selectList.get(i).getPath();
        }



        // Adds and reports one item per path. An empty selection adds nothing after the confirm
        // event.
        for (int i = 0; i < paths.length; i++) {
            PhotoItem item = createPhotoItem(paths[i]);
            adapter.addItem(item);
            if (imageCallback != null)
            {
                imageCallback.onImageAdded(item, new AddImageCallback.AfterCallback()
                {
                });
            }
        }
    }

    /**
     * Reports every adapter item whose path appears in the preview's deletion list; the adapter is
     * not changed in this method.
     */
    @Override
    public void onDeleteResult(int requestCode, int resultCode, Intent data) {
        List<Image> deleteList = (List<Image>) data.getSerializableExtra(BigImageFragment.KEY_OUTPUT_DELETE_IMAGE_ARRAY);
        // Building a set first gives constant-time lookups and merges repeated paths.
        Set<String> deleteSet = new HashSet<>(deleteList.size());
        for (Image image : deleteList)
        {
            deleteSet.add(image.path);
        }
        List<PhotoItem> deleteItemList = new ArrayList<>(deleteList.size());
        // Items sharing a deleted path all match, so each of them is reported.
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            Image photoItem = adapter.getItem(i);

            if (deleteSet.contains(photoItem.path))
            {
                deleteItemList.add((PhotoItem) photoItem);
            }
        }

        // Reporting happens only after the scan ends, so callbacks cannot shift the indices being
        // scanned.
        for (PhotoItem photoItem : deleteItemList)
        {
            if (imageCallback != null)
            {
                imageCallback.onImageRemoved(photoItem, new AddImageCallback.AfterCallback()
                {
                });
            }
        }
    }

    /**
     * Items created here always start with uploading and isPhoto set to true.
     */
    public final PhotoItem createPhotoItem(String url) {
        PhotoItem item = new PhotoItem();
        item.path = url;
        item.uploading = true;
        item.isPhoto  =true;
        return item;
    }
}
