/*
 * Holds a single image path string, shaped like the sample above.
 */
package com.pribenix.taipinghuihui.bean.base_bean;

public class Imagepath {

    /**
     * path : taiping/taiping%2Fw_3024h_4032b_e8l_s54.jpg_20180129193348378
     */

    public String path;
}
