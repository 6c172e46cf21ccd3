package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Starts the stand-in server (stubs/server) on 127.0.0.1 when nothing answers on its port, and
 * stops it when the JVM ends. The port is MINER_PORT, as for the server and stubs/native.
 */
public final class TestServer {
    /**
     * Read once when the class loads, and 39080 unless MINER_PORT is set. WalletTest rebuilds
     * BASE_URL from it.
     */
    public static final int PORT = Integer.parseInt(System.getenv().getOrDefault("MINER_PORT", "39080"));
    private static Process started;

    private TestServer() {
    }

    /**
     * Synchronized, so tests calling it at the same time start at most one process.
     */
    public static synchronized void ensureRunning() {
        if (answers()) {
            return;
        }
        try {
            started = new ProcessBuilder("node", "stubs/server/server.js")
                    .directory(new File(System.getProperty("user.dir")))
                    .redirectErrorStream(true)
                    .redirectOutput(new File("target/stand-in-server.log"))
                    .start();
            // The hook kills the child process when the JVM ends. A server that was already
            // answering before the call is never started or stopped here.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> started.destroy()));
            // Up to 100 waits of 100 ms, plus up to 200 ms for each failed probe, so the wait
            // lasts roughly 10 to 30 seconds.
            for (int i = 0; i < 100 && !answers(); i++) {
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("could not start the stand-in server", e);
        }
        if (!answers()) {
            throw new IllegalStateException("the stand-in server did not start; see target/stand-in-server.log");
        }
    }

    /**
     * Any connection accepted within 200 ms counts as an answer; a refusal or a timeout gives
     * false.
     */
    private static boolean answers() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
