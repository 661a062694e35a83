/*
 * Holds four string identifiers (gameId, areaId, serverId and sndaId), set together through the
 * constructor and read or replaced one at a time through getters and setters; the fields are
 * public, so they can also be read and written directly.
 */
package com.mellenia.mirbox.model;

public class GamePushMessage {
    public String gameId;

    public String areaId;

    public String serverId;

    public String sndaId;

    /**
     * Stores each argument as given; none is checked for null or emptiness.
     */
    public GamePushMessage(String gameId, String areaId, String serverId, String sndaId) {
        this.gameId = gameId;
        this.areaId = areaId;
        this.serverId = serverId;
        this.sndaId = sndaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getSndaId() {
        return sndaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setSndaId(String sndaId) {
        this.sndaId = sndaId;
    }
}
