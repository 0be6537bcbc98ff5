package com.pribenix.taipinghuihui.util;

import java.util.List;

/**
 * Finds where the tapped picture stands in the list handed to the big-photo screens.
 */
public class PhotoPreviewHelper {

    /**
     * Index of item in list, or 0 when the list is null or does not hold it, so the preview
     * opens on the first picture.
     */
    public static int indexOf(List<?> list, Object item) {
        if (list == null) {
            return 0;
        }
        int index = list.indexOf(item);
        return index < 0 ? 0 : index;
    }
}
