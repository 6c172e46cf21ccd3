/*
 * Gson model for a roulette response: the "game_required_point" string plus the list of
 * RouletteData entries under "data".
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.roulettescratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouletteResult {

    @SerializedName("game_required_point")
    @Expose
    private String gameRequiredPoint;
    /**
     * This stays null when "data" is absent and becomes an empty list for "[]", so check for null
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<RouletteData> data = null;


    public List<RouletteData> getData() {
        return data;
    }

    public void setData(List<RouletteData> data) {
        this.data = data;
    }

    public String getGameRequiredPoint() {
        return gameRequiredPoint;
    }

    public void setGameRequiredPoint(String gameRequiredPoint) {
        this.gameRequiredPoint = gameRequiredPoint;
    }

}
