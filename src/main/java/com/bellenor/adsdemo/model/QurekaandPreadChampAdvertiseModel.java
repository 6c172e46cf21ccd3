/*
 * Holds one promotional entry as six mutable values: header, title and body text, a url string,
 * and two ints named gifView and banner. Every field is public and also has a plain getter and
 * setter, so callers may use either. Implementing Serializable lets Java serialization write an
 * instance, since each field is a String or an int.
 */
package com.bellenor.adsdemo.model;

import java.io.Serializable;

public class QurekaandPreadChampAdvertiseModel implements Serializable {

    /**
     * The string fields start as the empty string, but the only constructor overwrites all four,
     * so a null passed in stays null.
     */
    public String header = "";
    public String title = "";
    public String body = "";
    public String url = "";
    public int gifView;
    public int banner;

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Arguments take banner before gifView, the reverse of the field order. Swapping two int
     * arguments still compiles, so check the order at each call site.
     */
    public QurekaandPreadChampAdvertiseModel(String header, String title, String body, int banner, int gifView , String url) {
        this.header = header;
        this.title = title;
        this.body = body;
        this.gifView = gifView;
        this.banner = banner;
        this.url= url;
    }

    public void setGifView(int gifView) {
        this.gifView = gifView;
    }

    public int getGifView() {
        return gifView;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
