// Stand-in for ImagePicker's CropImageView (library not served): only its crop-frame Style is used by callers; the picker
// stand-in crops without showing a frame.
package com.lzy.imagepicker.view;

public final class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    private CropImageView() {
    }
}
