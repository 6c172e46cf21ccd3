/*
 * Contract for slot machine entries that each supply a View to display.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.slotmachine;

import android.view.View;

public interface ISlotMachineItem {
	public View getView();
}
