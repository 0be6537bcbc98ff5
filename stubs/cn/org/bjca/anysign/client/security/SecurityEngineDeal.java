// Stand-in for the BJCA AnySign e-signature client (cn.org.bjca.anysign.client.security.SecurityEngineDeal): the
// signing server cannot be reached from here, so no document is signed or verified; each call sets a non-zero result code
// and answers no signed data.
package cn.org.bjca.anysign.client.security;

import java.util.List;

public class SecurityEngineDeal {
    /** Result code for "the signing server cannot be reached". */
    public static final int ERR_SERVER_UNREACHABLE = -2;

    private static final SecurityEngineDeal INSTANCE = new SecurityEngineDeal();

    public static SecurityEngineDeal getInstance() {
        return INSTANCE;
    }

    public byte[] getPDFAnyWriteSign(byte[] pdf, String ruleNo, int[] result) {
        result[0] = ERR_SERVER_UNREACHABLE;
        return null;
    }

    /** No document is verified; answers why. */
    public String verifyPDF(byte[] pdf, int[] result, String option) {
        result[0] = ERR_SERVER_UNREACHABLE;
        return "the signing server cannot be reached";
    }

    public List getPDFAnyWriteSignByObject(List signInfos, int[] result) {
        result[0] = ERR_SERVER_UNREACHABLE;
        return null;
    }
}
