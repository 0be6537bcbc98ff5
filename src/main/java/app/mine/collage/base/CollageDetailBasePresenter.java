/*
 * Base presenter bound to a CollageDetailBaseListActivity, which it keeps in a public field;
 * subclasses supply loadData and setLoadingState.
 */
package app.mine.collage.base;

import com.pribenix.taipinghuihui.ui.mine.collage.basenew.CollageDetailBaseListActivity;

public abstract class CollageDetailBasePresenter {

    public CollageDetailBaseListActivity activity;

    public CollageDetailBasePresenter(CollageDetailBaseListActivity activity){
        this.activity = activity;
    }

    public abstract void loadData();

    public abstract void setLoadingState(boolean isChange);
}
