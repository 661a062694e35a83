/*
 * Simple holder of a game's banner image, icon, name and intro, all filled by one constructor.
 */
package com.mellenia.mirbox.model;

public class BannerGame {
    public String gameImg;
    public String gameIcon;
    public String gameName;
    public String gameIntro;

    /**
     * Arguments are assigned in the order image, icon, name, intro; swapping two string arguments
     * still compiles but mixes up the fields.
     */
    public BannerGame(String gameImg, String gameIcon, String gameName, String gameIntro) {
        this.gameImg = gameImg;
        this.gameIcon = gameIcon;
        this.gameName = gameName;
        this.gameIntro = gameIntro;
    }
}
