// Stand-in for the BJCA AnySign e-signature client (cn.org.bjca.anysign.model.AnywriteSignInfo): one document to
// sign by the signing server.
package cn.org.bjca.anysign.model;

import java.util.List;

/**
 * Holds four values through plain getters and setters.
 */
public class AnywriteSignInfo {
    private String extNote;
    private String woNo;
    private List dataSource;
    private String inputPdfPath;

    public String getExtNote() {
        return extNote;
    }

    public void setExtNote(String extNote) {
        this.extNote = extNote;
    }

    public String getWoNo() {
        return woNo;
    }

    public void setWoNo(String woNo) {
        this.woNo = woNo;
    }

    public List getDataSource() {
        return dataSource;
    }

    public void setDataSource(List dataSource) {
        this.dataSource = dataSource;
    }

    public String getInputPdfPath() {
        return inputPdfPath;
    }

    public void setInputPdfPath(String inputPdfPath) {
        this.inputPdfPath = inputPdfPath;
    }
}
