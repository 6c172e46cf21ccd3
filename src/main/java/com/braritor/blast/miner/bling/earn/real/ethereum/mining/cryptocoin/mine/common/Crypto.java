/*
 * Returns cipherText unchanged and never reads key. Callers get back exactly what they pass in,
 * null included.
 */
package com.braritor.blast.miner.bling.earn.real.ethereum.mining.cryptocoin.mine.common;

/**
 * Decoder for the strings the app hides (the ad URL and the server's app_url). By the owner's rule
 * no working decoder is written here: decrypt hands its input back unchanged, and the stand-in key
 * library and server serve plain values.
 */
public class Crypto {
    public static String decrypt(String cipherText, String key) {
        return cipherText;
    }
}
