/*
 * Wraps a SESSION_ID as a key whose equals and hashCode both derive from that single long, so keys
 * with equal ids act as the same map key; toString yields the bare digits that the DAO's error
 * messages show.
 */
package com.evletix.intserv.mservice.model.eismobisession;

import java.io.Serializable;

/**
 * This PK is for the EIS_MOBI_SESSION table
 * 
 * 
 */

public class EisMobiSessionPK implements Serializable {
    public long mlngSessionId;

    public EisMobiSessionPK(long pSessionId) {
        mlngSessionId = pSessionId;
    }

    public long getSessionId() {
        return mlngSessionId;
    }

    public int hashCode() {
        return String.valueOf(mlngSessionId).hashCode();
    }

    public String toString() {
        return String.valueOf(mlngSessionId);
    }

    public boolean equals(Object obj) {
        if (obj == null || !EisMobiSessionPK.class.equals(obj.getClass()))
            return false;

        EisMobiSessionPK pk = (EisMobiSessionPK) obj;
        return mlngSessionId == pk.mlngSessionId;
    }
}
