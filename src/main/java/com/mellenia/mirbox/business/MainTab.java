/*
 * Observable model for one main tab, read through data binding: the name, the enabled flag and two
 * IconImage objects are exposed as bindable getters. The constructors chain into the five-argument
 * form, which builds both icon images from the given URLs. setSelected copies the selected state
 * into both images and sets them again, so bound views are notified of each change.
 */
package com.mellenia.mirbox.business;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.model.IconImage;

public class MainTab extends BaseObservable {
    public String tabName;
    public boolean showUnread;
    public int unreadCount;
    public boolean enable;
    public boolean showBulge;

    public boolean selected;

    public IconImage iconNormalImage;
    public IconImage iconBulgeImage;

    @Bindable
    public String getTabName() {
        return tabName;
    }

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    @Bindable
    public boolean isShowBulge() {
        return showBulge;
    }

    public MainTab(String tabName, String iconUrl, String iconClickUrl) {
        this(tabName, true, iconUrl, iconClickUrl);
    }

    public MainTab(String tabName, boolean enable, String iconUrl, String iconClickUrl) {
        this(tabName, enable, iconUrl, iconClickUrl, null);
    }

    /**
     * Example: MainTab("Home", "a", "b") arrives here with defaultIcon "a", selectedIcon "b" and
     * clickIcon null, giving a normal image of {"b", "a"} and a bulge image of {"a", "a"}.
     */
    public MainTab(String tabName, boolean enable, String defaultIcon, String selectedIcon, String clickIcon) {
        this.tabName = tabName;
        this.enable = enable;
        this.iconNormalImage = new IconImage(new String[]{selectedIcon, defaultIcon});
        // Both bulge entries are the click icon when one is given and the default icon otherwise.
        this.iconBulgeImage = new IconImage(new String[]{clickIcon == null ? defaultIcon : clickIcon, clickIcon != null ? clickIcon : defaultIcon});
    }

    public void setSelected(boolean selected) {
        // An unchanged value returns early, so no change notifications are sent.
        if (this.selected == selected) {
            return;
        }

        this.selected = selected;

        notifyPropertyChanged(108);

        this.iconBulgeImage.isChecked = selected;
        this.iconNormalImage.isChecked = selected;

        // The same objects are set back only to fire their property change notifications after
        // isChecked has changed.
        setIconNormalImage(this.iconNormalImage);
        setIconBulgeImage(this.iconBulgeImage);
    }

    @Bindable
    public IconImage getIconNormalImage() {
        return iconNormalImage;
    }

    public void setIconNormalImage(IconImage iconNormalImage) {
        this.iconNormalImage = iconNormalImage;
        notifyPropertyChanged(57);
    }

    public void setIconBulgeImage(IconImage pIconBulgeImage) {
        this.iconBulgeImage = pIconBulgeImage;
        notifyPropertyChanged(56);
    }

    @Override
    public String toString() {
        return "MainTab{" +
                "showUnread=" + showUnread +
                ", unreadCount=" + unreadCount +
                ", enable=" + enable +
                ", tabName='" + tabName + '\'' +
                ", showBulge=" + showBulge +
                ", selected=" + selected +
                ", iconNormalImage=" + iconNormalImage +
                ", iconBulgeImage=" + iconBulgeImage +
                '}';
    }
}
