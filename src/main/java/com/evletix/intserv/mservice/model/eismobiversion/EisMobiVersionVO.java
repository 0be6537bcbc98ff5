/*
 * Holds one EIS_MOBI_VERSION row as thirteen public fields with matching getters and setters.
 * EisMobiVersionDAO reads these through the getters when binding statement parameters and fills a
 * new instance through the setters in fetch. Because the fields are public, other code can change
 * them without going through a setter.
 */
package com.evletix.intserv.mservice.model.eismobiversion;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

public class EisMobiVersionVO implements Serializable {
	/**
	 * A primitive with default 0, so an id that is never set is bound as 0 by create, store and
	 * the batch methods.
	 */
	public long mlngVersionId					= 0;
	/**
	 * The object-typed fields other than the two timestamps start as null until they are set or
	 * fetched.
	 */
	public BigDecimal mdecAppType				= null;
	public String mstrReleaseCode				= null;
	/**
	 * Release time and FCD default to the moment the object is constructed, in milliseconds; fetch
	 * replaces both with the column values, which may be null.
	 */
	public Timestamp mdateReleaseTime			= new Timestamp((new Date()).getTime());
	public String mstrReleaseNotes				= null;
	public BigDecimal mdecReleaseType			= null;
	public BigDecimal mdecIsActive				= null;
	public String mstrPlistUri					= null;
	public BigDecimal mdecFileSize				= null;
	public Timestamp mdateFcd					= new Timestamp((new Date()).getTime());
	public BigDecimal mdecFcu					= null;
	public BigDecimal mdecIsHttps				= null;
	public BigDecimal mdecLoadCount				= null;

	public BigDecimal getAppType()
	{
		return(this.mdecAppType);
	}

	public Timestamp getFcd()
	{
		return(this.mdateFcd);
	}

	public BigDecimal getFcu()
	{
		return(this.mdecFcu);
	}

	public BigDecimal getFileSize()
	{
		return(this.mdecFileSize);
	}

	public BigDecimal getIsActive()
	{
		return(this.mdecIsActive);
	}

	public BigDecimal getIsHttps()
	{
		return(this.mdecIsHttps);
	}

	public BigDecimal getLoadCount()
	{
		return(this.mdecLoadCount);
	}

	public String getPlistUri()
	{
		return(this.mstrPlistUri);
	}

	public String getReleaseCode()
	{
		return(this.mstrReleaseCode);
	}

	public String getReleaseNotes()
	{
		return(this.mstrReleaseNotes);
	}

	/**
	 * Returns the stored Timestamp itself rather than a copy, so calling setTime on the result
	 * changes this object as well.
	 */
	public Timestamp getReleaseTime()
	{
		return(this.mdateReleaseTime);
	}

	public BigDecimal getReleaseType()
	{
		return(this.mdecReleaseType);
	}

	public long getVersionId()
	{
		return(this.mlngVersionId);
	}

	public void setAppType(BigDecimal mdecAppType)
	{
		this.mdecAppType=mdecAppType;
	}

	public void setFcd(Timestamp mdateFcd)
	{
		this.mdateFcd=mdateFcd;
	}

	public void setFcu(BigDecimal mdecFcu)
	{
		this.mdecFcu=mdecFcu;
	}

	public void setFileSize(BigDecimal mdecFileSize)
	{
		this.mdecFileSize=mdecFileSize;
	}

	public void setIsActive(BigDecimal mdecIsActive)
	{
		this.mdecIsActive=mdecIsActive;
	}

	public void setIsHttps(BigDecimal mdecIsHttps)
	{
		this.mdecIsHttps=mdecIsHttps;
	}

	public void setLoadCount(BigDecimal mdecLoadCount)
	{
		this.mdecLoadCount=mdecLoadCount;
	}

	public void setPlistUri(String mstrPlistUri)
	{
		this.mstrPlistUri=mstrPlistUri;
	}

	public void setReleaseCode(String mstrReleaseCode)
	{
		this.mstrReleaseCode=mstrReleaseCode;
	}

	public void setReleaseNotes(String mstrReleaseNotes)
	{
		this.mstrReleaseNotes=mstrReleaseNotes;
	}

	public void setReleaseTime(Timestamp mdateReleaseTime)
	{
		this.mdateReleaseTime=mdateReleaseTime;
	}

	public void setReleaseType(BigDecimal mdecReleaseType)
	{
		this.mdecReleaseType=mdecReleaseType;
	}

	public void setVersionId(long mlngVersionId)
	{
		this.mlngVersionId=mlngVersionId;
	}
}
