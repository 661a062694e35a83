/*
 * Backs a RecyclerView grid of picked photos whose last entry is usually a placeholder (isPhoto
 * false) that shows an add button. The list starts with only that placeholder, and addItem,
 * setItems and getItemsForSubmit remove or restore it. Binding picks photo or add-button views per
 * item and forwards clicks, long presses, removals and add taps to the AddPhotoHelperListener.
 * setSizes must run before views are created, since creation and binding size every cell from
 * those fields. Drag moves and swipe dismissals arrive through the ItemTouchHelperAdapter methods,
 * which reorder or remove entries and notify the RecyclerView.
 */
package com.mellenia.mirbox.ui.common.widget.img;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellenia.mirbox.R;
import com.quararex.mcommon.util.ScreenUtil;
import com.quararex.mcommon.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter{

    public Drawable addIconSingle;
    public Drawable deleteIcon;
    public Drawable addIcon;
    public Drawable defaultPhoto;
    /**
     * Holds the photos plus, normally, one trailing placeholder. setItems makes this the caller's
     * own list object, so changes here also change that list.
     */
    public List<PhotoItem> items = new ArrayList<>();
    public int itemSize;
    public int spacing;
    public int extraSpace;
    /**
     * Positions at or above this index get extraSpace added to their height; it defaults to 0, so
     * every cell gets it until setSizes says otherwise.
     */
    public int extraFromIndex;
    public Context context;
    public IOnViewPreClickListener preClickListener;
    public final AddPhotoHelperListener helperListener;


    public PhotoListAdapter(Context context, Drawable addIconSingle, Drawable addIcon,
                            Drawable deleteIcon, Drawable defaultPhoto, AddPhotoHelperListener listener) {
        helperListener = listener;
        this.context = context;
        this.addIconSingle = addIconSingle;
        this.addIcon = addIcon;
        this.deleteIcon = deleteIcon;
        this.defaultPhoto = defaultPhoto;

        //Add the empty photo as the last item meaning we should ask for one
        PhotoItem emptyPhoto = new PhotoItem();
        emptyPhoto.isPhoto = false;
        items.add(emptyPhoto);
    }


    public PhotoItem getItem(int position) {
        // A position one past the end maps to the last item
        if (getItemCount() != 0 && position == getItemCount()) {
            position = getItemCount() - 1;
        }
        // Any other position past the end makes the list throw IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnViewPreClickListener(IOnViewPreClickListener preClickListener) {
        this.preClickListener = preClickListener;
    }

    public void setSizes(int itemSize, int extraSpace, int spacing, int extraFromIndex) {
        this.itemSize = itemSize;
        this.extraSpace = extraSpace;
        this.spacing = spacing;
        this.extraFromIndex = extraFromIndex;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mc_item_view_photo, parent, false);
        // Sizes come from setSizes. For example, itemSize 200, spacing 40 and extraSpace 10 give a
        // root 230 wide holding a 200 by 200 square with a top margin of 20.
        final ItemViewHolder holder = new ItemViewHolder(rootView, context);

        //Set the size of the root
        rootView.getLayoutParams().width = itemSize + (spacing / 2) + extraSpace;

        //Set the size of the layout
        RelativeLayout layout = holder.layout;
        RelativeLayout.LayoutParams recoParms = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        recoParms.width = itemSize;
        recoParms.height = itemSize;
        recoParms.topMargin = spacing / 2;

        //Set the size of the photo
        android.view.ViewGroup.LayoutParams photoParams = holder.photo.getLayoutParams();
        photoParams.width = itemSize;
        photoParams.height = itemSize;

        //Set the attributes of the delete button
        RelativeLayout.LayoutParams deleteParms = (RelativeLayout.LayoutParams) holder.deleteButton.getLayoutParams();
        deleteParms.width = spacing;
        deleteParms.height = spacing;
        deleteParms.rightMargin = deleteParms.topMargin = 0 - (spacing / 2);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final PhotoItem item = getItem(position);

        //Set extra size on the last row if needed
        if (position >= extraFromIndex) {
            ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
            // For example, 200 + 20 + 10 = 230, matching the root width set at creation; other
            // rows get 220.
            params.height = itemSize + (spacing / 2) + extraSpace;
        } else {
            ViewGroup.LayoutParams params = holder.rootView.getLayoutParams();
            params.height = itemSize + (spacing / 2);
        }

        //Show the progress bar if uploading
        if (item.uploading) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        //Show or hide the photo depending on if we have a valid item
        if (item.isPhoto && StringUtil.isNotEmpty(item.path)) {
            Uri uri = Uri.parse(item.path);
            holder.photo.setImageURI(uri);
        } else {
            holder.photo.setImageDrawable(defaultPhoto);
        }

        //Show or hide the photo view and photo-dependant buttons
        if (item.isPhoto) {
            if (deleteIcon != null)
                holder.deleteButton.setImageDrawable(deleteIcon);
            holder.takePhoto.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.photo.setVisibility(View.VISIBLE);
        } else {
            //Set the size of the add button
            if (getItemCount() == 1) {
                ViewGroup.LayoutParams params = holder.takePhoto.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.takePhoto.setImageDrawable(addIconSingle);
            } else {
                ViewGroup.LayoutParams params = holder.takePhoto.getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                holder.takePhoto.setImageDrawable(addIcon);
            }

            holder.takePhoto.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.GONE);
            holder.photo.setVisibility(View.GONE);
        }

        //Add touchlisterners to the photo
        holder.photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Listeners are set again on every bind, replacing the previous item's ones, and
                // they pass the holder rather than a position.
                helperListener.onItemLongPress(holder);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helperListener.onItemClick(holder);
            }
        });

        // Positions are read when the click happens, not at bind time, because earlier removals
        // may have shifted this holder. A holder already removed has no position and is left.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only photos show this button, so the placeholder is never removed here, and no
                // placeholder is added back after a removal.
                PhotoItem item = items.remove(position);
                notifyItemRemoved(position);
                // The listener runs after the list and RecyclerView are updated and receives the
                // removed item.
                helperListener.onItemRemoved(holder, item);
            }
        });

        holder.takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pre-click listener is optional and always gets the tag "AddPic" before
                // onAddClick runs.
                if (preClickListener != null) {
                    preClickListener.onPreClick("AddPic");
                }
                helperListener.onAddClick(holder);
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Reached from a swipe; removes the entry at that position and notifies the RecyclerView.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        //Never change place with add button
        if (toPosition == items.size() - 1) {
            // For example, with three photos and the placeholder at 3, dropping 0 onto 3 swaps 0
            // and 2. The rule checks only the index, so a last entry that is a photo cannot be a
            // target either.
            toPosition = toPosition - 1;
        }

        // Entries are swapped rather than shifted, and true is always returned.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Holds a cell's views, looked up once by id at construction, and resizes the photo while it
     * is dragged or swiped.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        public ImageView takePhoto;
        public ImageView deleteButton;
        public ProgressBar progressBar;
        public View rootView;
        public SimpleDraweeView photo;
        public RelativeLayout layout;
        public Context context;

        public ItemViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            rootView = itemView;
            findViews();
        }

        public final void findViews() {
            photo = rootView.findViewById(R.id.photo);
            deleteButton = rootView.findViewById(R.id.deleteButton);
            takePhoto = rootView.findViewById(R.id.takePhoto);
            progressBar = rootView.findViewById(R.id.progressBar);
            layout = rootView.findViewById(R.id.layout);
        }

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder) {
            // Replaces the photo's params with a centered 70dp square while selected; viewHolder
            // must be an ItemViewHolder or the cast throws ClassCastException.
            int width = ScreenUtil.dp2px(context, 70);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((ItemViewHolder) viewHolder).photo.setLayoutParams(params);
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder) {
            // Restores a centered 60dp square, not itemSize; binding does not reset photo params,
            // so the holder keeps this size.
            int width = ScreenUtil.dp2px(context, 60);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((ItemViewHolder) viewHolder).photo.setLayoutParams(params);
        }
    }


    /**
     * Drops a trailing placeholder, appends the photo and adds no placeholder back. The last entry
     * is read without an emptiness check, so the list must hold at least one item.
     */
    public void addItem(PhotoItem item) {
        // remove add button
        if (!items.get(getItemCount() - 1).isPhoto) {
            items.remove(getItemCount() - 1);
        }
        items.add(item);
        notifyDataSetChanged();
    }
    public List<PhotoItem> getItemsForSubmit() {
        // Strips the placeholder from the live list and returns that same list, so the grid has no
        // add button until setItems adds one.
        if (!items.isEmpty() && !items.get(getItemCount() - 1).isPhoto) {
            // remove add button
            items.remove(getItemCount() - 1);
        }
        return items;
    }
    public void setItems(List<PhotoItem> itemsList) {
        this.items = itemsList;
        // Appends a placeholder when the list is empty or ends with a photo, changing the caller's
        // list in place; a list already ending in a placeholder is used as is.
        if (itemsList.isEmpty() || items.get(getItemCount() - 1).isPhoto) {
            PhotoItem newItem = new PhotoItem();
            newItem.isPhoto = false;
            items.add(newItem);
        }
        notifyDataSetChanged();
    }
}
