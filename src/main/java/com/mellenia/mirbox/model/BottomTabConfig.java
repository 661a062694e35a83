/*
 * Describes the bottom tab bar: a background style code, a separate main_tab background and a list
 * of per-tab configs. Each config has a name, an enable flag, a page URL and three icon URLs.
 * getUrls gathers the icon URLs into a map keyed by their MD5 hex string.
 */
package com.mellenia.mirbox.model;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 底部tab配置
 */
public class BottomTabConfig {
    /**
     * 背景样式， 1：统一样式：只展示同一个背景图 2：分离样式：普通和被选中，分别指定不同背景
     */
    public int background_style = 1;
    /**
     * 分离样式的背景图
     */
    public String main_tab;

    /**
     * tab 配置
     */
    public List<Config> config = new ArrayList<>();


    /**
     * Collects icon URLs keyed by EncryptUtils.encryptMD5ToString of each URL. Equal URLs collapse into one entry.
     */
    public Map<String, String> getUrls(){
        // A new map is built on each call; it is empty when config is empty or every icon string
        // is empty.
        Map<String, String> urls = new HashMap<>();
        for(Config c : config){
            // A non-empty icon_bulge stands in for both normal icons of that tab. Only that URL is
            // collected, and icon_checked and icon_unchecked are skipped even when they are set.
            // E.g. a tab with bulge "a" and checked "b" contributes only "a".
            if(!StringUtils.isEmpty(c.icon_bulge)){
                urls.put(EncryptUtils.encryptMD5ToString(c.icon_bulge), c.icon_bulge);
            }else{
                // Without a bulge icon, each of the two normal icons is added on its own, and
                // empty ones are skipped. E.g. unchecked "" and checked "b" adds only "b".
                if(!StringUtils.isEmpty(c.icon_unchecked)){
                    urls.put(EncryptUtils.encryptMD5ToString(c.icon_unchecked), c.icon_unchecked);
                }
                if(!StringUtils.isEmpty(c.icon_checked)){
                    urls.put(EncryptUtils.encryptMD5ToString(c.icon_checked), c.icon_checked);
                }
            }
        }

        return urls;
    }

    @Override
    public String toString() {
        return "BottomTabConfig{" +
                "background_style=" + background_style +
                ", main_tab='" + main_tab + '\'' +
                ", config=" + config +
                '}';
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing BottomTabConfig instance.
     */
    public class Config {
        public String tab_name;

        public boolean enable;

        public String page_url;

        public String icon_checked;

        public String icon_unchecked;

        public String icon_bulge;

        @Override
        public String toString() {
            return "Config{" +
                    "tab_name='" + tab_name + '\'' +
                    ", enable=" + enable +
                    ", page_url='" + page_url + '\'' +
                    ", icon_checked='" + icon_checked + '\'' +
                    ", icon_unchecked='" + icon_unchecked + '\'' +
                    ", icon_bulge='" + icon_bulge + '\'' +
                    '}';
        }
    }
}
