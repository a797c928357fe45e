/*
 * Gson target for one list entry. The SerializedName annotations map the server's snake_case keys
 * onto the fields, so a field can be renamed safely, but changing an annotation breaks parsing.
 * Any key absent from the JSON leaves its field null.
 */
package com.valvarex.happybrand;

import com.google.gson.annotations.SerializedName;

/**
 * One game of a list from the promo server: its name, package and icon link.
 */
public class ThemeItem {
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_package")
    private String gamePackage;
    @SerializedName("app_icon_link")
    private String appIconLink;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGamePackage() {
        return gamePackage;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public String getAppIconLink() {
        return appIconLink;
    }

    public void setAppIconLink(String appIconLink) {
        this.appIconLink = appIconLink;
    }
}
