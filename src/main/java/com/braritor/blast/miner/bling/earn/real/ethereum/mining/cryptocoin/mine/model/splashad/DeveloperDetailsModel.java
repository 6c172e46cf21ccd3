package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.model.splashad;

import java.io.Serializable;

/**
 * Element of a list in ApplicationsAdvertiseListDataResponse; the app reads none of its members.
 */
public class DeveloperDetailsModel implements Serializable {
}
