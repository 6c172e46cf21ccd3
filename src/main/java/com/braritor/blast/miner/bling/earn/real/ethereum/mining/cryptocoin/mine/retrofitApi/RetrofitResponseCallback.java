/*
 * Callback with one method for a success response and one for a failure.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.retrofitApi;

public interface RetrofitResponseCallback {

    public void ResponseSuccessCallBack(Object response);

    public void  ResponseFailCallBack(Object message);
}
