/*
 * Holds the socket owned by the application object, fetched once from the given activity's
 * application, so screens can reach that shared connection through one helper.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

import android.app.Activity;

import com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.MyApplicationClass;

import io.socket.client.Socket;

public class SocketUtilsData {
    public Socket socket;
    public MyApplicationClass application;

    public SocketUtilsData(Activity activity) {
        application = (MyApplicationClass) activity.getApplication();
        socket = application.getSocket();
    }

    public Socket getSocket() {
        return socket;
    }
}
