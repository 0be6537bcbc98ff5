package app.excitation.presenter;

import app.excitation.view.InspireLoadView;

/**
 * Holds one load view reference in a field named presenter.
 */
public class InspireHolder {

    public InspireLoadView presenter;
}
