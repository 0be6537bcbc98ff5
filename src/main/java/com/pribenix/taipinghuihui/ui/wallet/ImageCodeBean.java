package com.pribenix.taipinghuihui.ui.wallet;

/**
 * A picture captcha: the picture (encoded text) and the hash the typed code is checked against.
 */
public class ImageCodeBean {

    public String img;
    public String imgCaptchaHashing;

    public String getImg() {
        return img;
    }

    public String getImgCaptchaHashing() {
        return imgCaptchaHashing;
    }
}
