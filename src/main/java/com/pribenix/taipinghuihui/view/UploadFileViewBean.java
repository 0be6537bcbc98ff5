/*
 * Plain holder pairing a file URL with an integer state value.
 */
package com.pribenix.taipinghuihui.view;

public class UploadFileViewBean {
    public String url;
    public int state;

}
