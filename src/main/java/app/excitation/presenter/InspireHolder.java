package app.excitation.presenter;

import app.excitation.view.InspireLoadView;

/**
 * Holds one load view reference.
 */
public class InspireHolder {

    public InspireLoadView loadView;
}
