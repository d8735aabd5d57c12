/*
 * Pairs an int result with a URL string, both set once in the constructor and exposed through
 * public fields and getters; nothing here limits the int's range.
 */
package com.jaltazo.videomaster.videocreator.selnetro.model;

import androidx.annotation.Keep;

@Keep
public class Model_History_ForFunc {
    public int isFounded;
    public String urlFounded;

    public Model_History_ForFunc(int isFounded, String urlFounded) {
        this.urlFounded = urlFounded;
        this.isFounded = isFounded;
    }

    public int getIsFounded() {
        return isFounded;
    }

    public String getUrlFounded() {
        return urlFounded;
    }
}
