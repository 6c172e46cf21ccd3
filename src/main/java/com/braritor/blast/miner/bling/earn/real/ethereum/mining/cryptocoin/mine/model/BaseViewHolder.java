/*
 * Base RecyclerView holder that remembers its bound adapter position and resets its views on every
 * bind.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

     public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void clear();

    /**
     * The position is stored before clear() runs, so a subclass's clear() already sees the new
     * position.
     */
    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
