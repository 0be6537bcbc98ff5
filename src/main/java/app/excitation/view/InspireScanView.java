/*
 * LoadView with two onScanned overloads, one for a generic T and one for a ResponseBean wrapping
 * InspireScanRootBean.
 */
package app.excitation.view;

import app.home.view.LoadView;

import com.pribenix.taipinghuihui.ui.event.bean.ResponseBean;
import com.pribenix.taipinghuihui.ui.excitation.bean.InspireScanRootBean;

public interface InspireScanView<T> extends LoadView {

    void onScanned(T v);
    void onScanned(ResponseBean<InspireScanRootBean> scanRootBeanResponseBean);
}
