/*
 * Gson maps the JSON answer of a quotes request into this class and its nested entries: a message
 * code, a message and a list of quotes. Each quote carries an id, its text and its author, plus a
 * colour. The colour has no @SerializedName, so Gson fills it only from a key spelled colorHex.
 * Code that builds an entry itself sets all four values through the constructor.
 */
package com.jaltazo.videomaster.videocreator.selnetro.notifi;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of video/getquotedata: a page of quotes.
 */
@Keep
public class DataNewsMaker {
    @SerializedName("msgcode")
    private int msgcode;
    @SerializedName("message")
    private String message;
    @SerializedName("news_list")
    private List<NewsList> newsList;

    public int getMsgcode() { return msgcode; }

    public String getMessage() { return message; }

    public List<NewsList> getNewsList() { return newsList; }

    /**
     * One quote; the colour is the card's background, picked by the app.
     */
    @Keep
    public static class NewsList {
        @SerializedName("data_id")
        private int data_id;
        @SerializedName("quotes")
        private String quotes;
        @SerializedName("author")
        private String author;
        /**
         * Set through the constructor below; getColorHex() hands it to whatever draws the card.
         */
        private String colorHex;

        public NewsList(int data_id, String quotes, String author, String colorHex) {
            this.data_id = data_id;
            this.quotes = quotes;
            this.author = author;
            this.colorHex = colorHex;
        }

        public int getData_id() { return data_id; }

        public String getQuotes() { return quotes; }

        public String getAuthor() { return author; }

        public String getColorHex() { return colorHex; }
    }
}
