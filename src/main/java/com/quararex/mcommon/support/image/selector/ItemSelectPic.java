/*
 * Holds one selectable picture, its path and name plus selected and enabled flags, and moves it
 * through a Parcel. The Parcel constructor reads fields in the same order writeToParcel writes
 * them: path, name, then selected and enabled as one byte each. Equality compares name and path
 * ignoring case, and hashCode folds case the same way, so equal items hash alike.
 */
package com.quararex.mcommon.support.image.selector;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemSelectPic implements Parcelable {


    public ItemSelectPic() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; any byte other than 0 reads as true.
     */
    public ItemSelectPic(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
    }

    public String path;
    public String name;
    public boolean selected;
    public boolean enabled = true;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null || obj.getClass() != ItemSelectPic.class) {
            return false;
        }
        ItemSelectPic b = (ItemSelectPic) obj;
        // A null name or path on either object is set to the empty string here, so after a
        // comparison those fields are no longer null.
        if(this.name == null) this.name = "";
        if(b.name == null) b.name = "";
        if(this.path == null) this.path = "";
        if(b.path == null) b.path = "";
        if(this.name.equalsIgnoreCase(b.name) && this.path.equalsIgnoreCase(b.path)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * foldHash(this.name) + foldHash(this.path);
    }

    private static int foldHash(String s) {
        int h = 0;
        if (s != null) {
            for (int i = 0; i < s.length(); i++) {
                // Upper then lower casing each char matches how equalsIgnoreCase compares chars,
                // so "Ab" and "aB" both give 31*97+98 = 3105; a null string gives 0.
                h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
            }
        }
        return h;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public static final Creator<ItemSelectPic> CREATOR = new Creator<ItemSelectPic>() {
        @Override
        public ItemSelectPic createFromParcel(Parcel in) {
            return new ItemSelectPic(in);
        }

        @Override
        public ItemSelectPic[] newArray(int size) {
            return new ItemSelectPic[size];
        }
    };
}
