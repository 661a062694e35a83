/*
 * Holds one banner's image and link, and its click picks a route by linkType: 1 opens the browser
 * ad page, 2 the in-app ad page, and 0 hands linkUrl and extra to navigator.setParam.
 */
package com.mellenia.mirbox.business.home;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.mellenia.mirbox.common.binding.IPage;

public class BannerViewModel extends BaseObservable{

    public String imageUrl;

    public String linkUrl;

    public String extra;

    public int linkType;

    public IPage navigator;


    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * A null linkUrl or any other linkType does nothing; navigator must be set for types 0 to 2.
     */
    public  void onBannerClick(){
        if(linkUrl != null){

            if(linkType == 1) {

                navigator.navigate("AdViewByBrowser",linkUrl,null);

            }else if(linkType==2) {
                navigator.navigate("AdViewByApp",linkUrl,null);

            } else if(linkType == 0){
                navigator.setParam(linkUrl,extra);
            }
        }
    }

}
