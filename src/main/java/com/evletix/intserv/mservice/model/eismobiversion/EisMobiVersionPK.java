/*
 * Wraps the VERSION_ID value that EisMobiVersionDAO binds into its WHERE clauses. Equality
 * compares only that id, and hashCode hashes its decimal string, so equal keys always hash alike.
 */
package com.evletix.intserv.mservice.model.eismobiversion;

import java.io.Serializable;

public class EisMobiVersionPK implements Serializable {
	public long mlngVersionId;

	public EisMobiVersionPK(long versionId)
	{
		this.mlngVersionId					= versionId;
	}

	public boolean equals(Object object)
	{
		// Requires the exact class, so a subclass instance is never equal, even with the same id.
		if (object == null || EisMobiVersionPK.class.equals(object.getClass()) == false)
		{
			return (false);
		}
		return ((this.mlngVersionId == ((EisMobiVersionPK) object).mlngVersionId));
	}

	public long getVersionId()
	{
		return (this.mlngVersionId);
	}

	public int hashCode()
	{
		return (String.valueOf(this.mlngVersionId).hashCode());
	}

	public String toString()
	{
		return (String.valueOf(this.mlngVersionId));
	}
}
