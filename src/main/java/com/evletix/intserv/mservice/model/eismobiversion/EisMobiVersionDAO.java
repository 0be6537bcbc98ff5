/*
 * Reads and writes rows of the EIS_MOBI_VERSION table. Each row is carried in an EisMobiVersionVO
 * and keyed by the VERSION_ID column, which EisMobiVersionPK holds. Every public method except
 * fetch opens its own connection through openConnection, runs one prepared statement, and releases
 * what it opened in a finally block, so calls share no state. Row-count checks turn a missing or
 * unaffected row into an Exception. Failures after the connection is obtained are logged and then
 * rethrown unchanged through sneakyThrow, so callers can receive a checked SQLException or
 * Exception although no method declares one.
 */
package com.evletix.intserv.mservice.model.eismobiversion;

import com.evletix.intserv.basic.runtime.db.DBUtil;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class EisMobiVersionDAO {
	public static Log log			= LogFactory.getLog(EisMobiVersionDAO.class);

	public static void batchCreate(List listEisMobiVersionVO)
	{
		// A null or empty list returns before any connection is opened, so nothing is executed or
		// logged.
		if (listEisMobiVersionVO == null || listEisMobiVersionVO.size() == 0)
			return;
		// Called before the try, so a failed connection leaves nothing for the finally block to
		// close.
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		try
		{
			// The placeholder order here, with VERSION_ID first, must match the setter indexes
			// below; the update statements put VERSION_ID last instead.
			stmt					= conn.prepareStatement("insert into EIS_MOBI_VERSION (VERSION_ID,APP_TYPE,RELEASE_CODE,RELEASE_TIME,RELEASE_NOTES,RELEASE_TYPE,IS_ACTIVE,PLIST_URI,FILE_SIZE,FCD,FCU,IS_HTTPS,LOAD_COUNT) values(?,?,?,?,?,?,?,?,?,?,?,?,?)");
			for (int i = 0; i < listEisMobiVersionVO.size(); i++)
			{
				// Every list item must be an EisMobiVersionVO, or the cast throws
				// ClassCastException, which is logged and rethrown like any other failure.
				EisMobiVersionVO eisMobiVersionVO		= (EisMobiVersionVO) listEisMobiVersionVO.get(i);
				stmt.setLong(1, eisMobiVersionVO.getVersionId());
				stmt.setBigDecimal(2, eisMobiVersionVO.getAppType());
				stmt.setString(3, eisMobiVersionVO.getReleaseCode());
				stmt.setTimestamp(4, eisMobiVersionVO.getReleaseTime());
				stmt.setString(5, eisMobiVersionVO.getReleaseNotes());
				stmt.setBigDecimal(6, eisMobiVersionVO.getReleaseType());
				stmt.setBigDecimal(7, eisMobiVersionVO.getIsActive());
				stmt.setString(8, eisMobiVersionVO.getPlistUri());
				stmt.setBigDecimal(9, eisMobiVersionVO.getFileSize());
				stmt.setTimestamp(10, eisMobiVersionVO.getFcd());
				stmt.setBigDecimal(11, eisMobiVersionVO.getFcu());
				stmt.setBigDecimal(12, eisMobiVersionVO.getIsHttps());
				stmt.setBigDecimal(13, eisMobiVersionVO.getLoadCount());
				stmt.addBatch();
			}
			// executeBatch returns one count per addBatch call in the same order, so arrResults[i]
			// belongs to list item i.
			int[] arrResults			= stmt.executeBatch();
			for (int i = 0 ; i < arrResults.length; i++)
			{
				// A count of 1 or SUCCESS_NO_INFO (the statement ran but the driver gave no row
				// count) passes; any other value, such as 0, stops at the first such index and
				// names that item in the message.
				if ((arrResults[i] != 1) && (arrResults[i] != Statement.SUCCESS_NO_INFO))
				{
					throw (new Exception("DAOBatchCreate: EisMobiVersionDAO(" + ((EisMobiVersionVO) listEisMobiVersionVO.get(i)).toString() + ") not found"));
				}
			}
		}
		catch (Exception e)
		{
			log.error("DAO Batch Create Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			// No result set is opened here, so null is passed in its place.
			DBUtil.close(null, stmt, conn);
		}
	}

	/**
	 * Same batching and per-item count check as batchCreate, but each item updates the existing
	 * row with its VERSION_ID; an id with no row yields a count of 0 and raises the not-found
	 * Exception.
	 */
	public static void batchStore(List listEisMobiVersionVO)
	{
		if (listEisMobiVersionVO == null || listEisMobiVersionVO.size() == 0)
			return;
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		try
		{
			// VERSION_ID is bound last, at index 13, because it sits in the WHERE clause after the
			// twelve SET columns.
			stmt					= conn.prepareStatement("update EIS_MOBI_VERSION set APP_TYPE = ? ,RELEASE_CODE = ? ,RELEASE_TIME = ? ,RELEASE_NOTES = ? ,RELEASE_TYPE = ? ,IS_ACTIVE = ? ,PLIST_URI = ? ,FILE_SIZE = ? ,FCD = ? ,FCU = ? ,IS_HTTPS = ? ,LOAD_COUNT = ?  where VERSION_ID = ? ");
			for (int i = 0; i < listEisMobiVersionVO.size(); i++)
			{
				EisMobiVersionVO eisMobiVersionVO		= (EisMobiVersionVO) listEisMobiVersionVO.get(i);
				stmt.setBigDecimal(1, eisMobiVersionVO.getAppType());
				stmt.setString(2, eisMobiVersionVO.getReleaseCode());
				stmt.setTimestamp(3, eisMobiVersionVO.getReleaseTime());
				stmt.setString(4, eisMobiVersionVO.getReleaseNotes());
				stmt.setBigDecimal(5, eisMobiVersionVO.getReleaseType());
				stmt.setBigDecimal(6, eisMobiVersionVO.getIsActive());
				stmt.setString(7, eisMobiVersionVO.getPlistUri());
				stmt.setBigDecimal(8, eisMobiVersionVO.getFileSize());
				stmt.setTimestamp(9, eisMobiVersionVO.getFcd());
				stmt.setBigDecimal(10, eisMobiVersionVO.getFcu());
				stmt.setBigDecimal(11, eisMobiVersionVO.getIsHttps());
				stmt.setBigDecimal(12, eisMobiVersionVO.getLoadCount());
				stmt.setLong(13, eisMobiVersionVO.getVersionId());
				stmt.addBatch();
			}
			int[] arrResults			= stmt.executeBatch();
			for (int i = 0 ; i < arrResults.length; i++)
			{
				if ((arrResults[i] != 1) && (arrResults[i] != Statement.SUCCESS_NO_INFO))
				{
					throw (new Exception("DAOBatchStore: EisMobiVersionDAO(" + ((EisMobiVersionVO) listEisMobiVersionVO.get(i)).toString() + ") not found"));
				}
			}
		}
		catch (Exception e)
		{
			log.error("DAO Batch Store Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(null, stmt, conn);
		}
	}

	/**
	 * Inserts one row and returns a key built from the id the caller put in the value object; no
	 * id is generated here, so an object whose id was never set inserts 0.
	 */
	public static EisMobiVersionPK create(EisMobiVersionVO eisMobiVersionVO)
	{
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		try
		{
			stmt					= conn.prepareStatement("insert into EIS_MOBI_VERSION (VERSION_ID,APP_TYPE,RELEASE_CODE,RELEASE_TIME,RELEASE_NOTES,RELEASE_TYPE,IS_ACTIVE,PLIST_URI,FILE_SIZE,FCD,FCU,IS_HTTPS,LOAD_COUNT) values(?,?,?,?,?,?,?,?,?,?,?,?,?)");
			stmt.setLong(1, eisMobiVersionVO.getVersionId());
			stmt.setBigDecimal(2, eisMobiVersionVO.getAppType());
			stmt.setString(3, eisMobiVersionVO.getReleaseCode());
			stmt.setTimestamp(4, eisMobiVersionVO.getReleaseTime());
			stmt.setString(5, eisMobiVersionVO.getReleaseNotes());
			stmt.setBigDecimal(6, eisMobiVersionVO.getReleaseType());
			stmt.setBigDecimal(7, eisMobiVersionVO.getIsActive());
			stmt.setString(8, eisMobiVersionVO.getPlistUri());
			stmt.setBigDecimal(9, eisMobiVersionVO.getFileSize());
			stmt.setTimestamp(10, eisMobiVersionVO.getFcd());
			stmt.setBigDecimal(11, eisMobiVersionVO.getFcu());
			stmt.setBigDecimal(12, eisMobiVersionVO.getIsHttps());
			stmt.setBigDecimal(13, eisMobiVersionVO.getLoadCount());

			// The insert must report exactly one affected row; any other count is raised as an
			// Exception and then logged by the catch below.
			if (stmt.executeUpdate() != 1)
			{
				throw (new Exception("DAOCreate: EisMobiVersionDAO(" + eisMobiVersionVO.toString() + ") not found"));
			}
		}
		catch (Exception e)
		{
			log.error("DAO Create Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(null, stmt, conn);
		}

		return (new EisMobiVersionPK(eisMobiVersionVO.getVersionId()));
	}

	/**
	 * Maps the current row of a ResultSet the caller has already positioned with next(), reading
	 * columns by name, so the query must return all thirteen columns. fetch neither advances nor
	 * closes rs. Its SQLException is rethrown without logging here; load logs it when the
	 * exception reaches load's catch.
	 */
	public static EisMobiVersionVO fetch(ResultSet rs)
	{
		try
		{
			EisMobiVersionVO eisMobiVersionVO			= new EisMobiVersionVO();
			// getLong gives 0 for a SQL NULL, while the BigDecimal, String and Timestamp getters
			// give null.
			eisMobiVersionVO.setVersionId(rs.getLong("VERSION_ID"));
			eisMobiVersionVO.setAppType(rs.getBigDecimal("APP_TYPE"));
			eisMobiVersionVO.setReleaseCode(rs.getString("RELEASE_CODE"));
			eisMobiVersionVO.setReleaseTime(rs.getTimestamp("RELEASE_TIME"));
			eisMobiVersionVO.setReleaseNotes(rs.getString("RELEASE_NOTES"));
			eisMobiVersionVO.setReleaseType(rs.getBigDecimal("RELEASE_TYPE"));
			eisMobiVersionVO.setIsActive(rs.getBigDecimal("IS_ACTIVE"));
			eisMobiVersionVO.setPlistUri(rs.getString("PLIST_URI"));
			eisMobiVersionVO.setFileSize(rs.getBigDecimal("FILE_SIZE"));
			eisMobiVersionVO.setFcd(rs.getTimestamp("FCD"));
			eisMobiVersionVO.setFcu(rs.getBigDecimal("FCU"));
			eisMobiVersionVO.setIsHttps(rs.getBigDecimal("IS_HTTPS"));
			eisMobiVersionVO.setLoadCount(rs.getBigDecimal("LOAD_COUNT"));
			return eisMobiVersionVO;
		}
		catch (SQLException e)
		{
			throw sneakyThrow(e);
		}
	}

	/**
	 * Checks existence only: it selects just VERSION_ID and hands back the same pk instance it was
	 * given, or throws when no row matches.
	 */
	public static EisMobiVersionPK findByPrimaryKey(EisMobiVersionPK pk)
	{
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		ResultSet rs					= null;
		try
		{
			stmt					= conn.prepareStatement("select VERSION_ID from EIS_MOBI_VERSION where VERSION_ID = ? ");
			stmt.setLong(1, pk.getVersionId());

			rs				= stmt.executeQuery();
			if (rs.next() == false)
			{
				throw (new Exception("DAOFindByPrimaryKey: EisMobiVersionDAO(" + pk.toString() + ") not found"));
			}
		}
		catch (Exception e)
		{
			log.error("DAO findByPrimaryKey Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(rs, stmt, conn);
		}

		return pk;
	}

	public static EisMobiVersionVO load(EisMobiVersionPK pk)
	{
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		ResultSet rs					= null;
		EisMobiVersionVO eisMobiVersionVO			= null;
		try
		{
			// select * supplies every column that fetch reads by name.
			stmt					= conn.prepareStatement("select * from EIS_MOBI_VERSION where VERSION_ID = ? ");
			stmt.setLong(1, pk.getVersionId());

			rs				= stmt.executeQuery();
			// Only the first matching row is mapped; no further rows are read.
			if (rs.next())
			{
				eisMobiVersionVO			= fetch(rs);
			}
			else
			{
				throw (new Exception("DAOLoad: EisMobiVersionDAO(" + pk.toString() + ") not found"));
			}
		}
		catch (Exception e)
		{
			log.error("DAO Load Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(rs, stmt, conn);
		}

		return eisMobiVersionVO;
	}

	public static void remove(EisMobiVersionPK pk)
	{
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		try
		{
			stmt					= conn.prepareStatement("delete from EIS_MOBI_VERSION where VERSION_ID = ? ");
			stmt.setLong(1, pk.getVersionId());

			// A count other than one, including 0 for an id with no row, becomes an Exception.
			if (stmt.executeUpdate() != 1)
			{
				throw (new Exception("DAORemove: EisMobiVersionDAO(" + pk.toString() + ") not found"));
			}
		}
		catch (Exception e)
		{
			log.error("DAO Remove Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(null, stmt, conn);
		}
	}

	/**
	 * Overwrites all twelve non-key columns of the row matching the object's id, so fields left
	 * unset in the object replace whatever the row held.
	 */
	public static void store(EisMobiVersionVO eisMobiVersionVO)
	{
		Connection conn					= openConnection();
		PreparedStatement stmt			= null;
		try
		{
			stmt					= conn.prepareStatement("update EIS_MOBI_VERSION set APP_TYPE = ? ,RELEASE_CODE = ? ,RELEASE_TIME = ? ,RELEASE_NOTES = ? ,RELEASE_TYPE = ? ,IS_ACTIVE = ? ,PLIST_URI = ? ,FILE_SIZE = ? ,FCD = ? ,FCU = ? ,IS_HTTPS = ? ,LOAD_COUNT = ?  where VERSION_ID = ? ");
			stmt.setBigDecimal(1, eisMobiVersionVO.getAppType());
			stmt.setString(2, eisMobiVersionVO.getReleaseCode());
			stmt.setTimestamp(3, eisMobiVersionVO.getReleaseTime());
			stmt.setString(4, eisMobiVersionVO.getReleaseNotes());
			stmt.setBigDecimal(5, eisMobiVersionVO.getReleaseType());
			stmt.setBigDecimal(6, eisMobiVersionVO.getIsActive());
			stmt.setString(7, eisMobiVersionVO.getPlistUri());
			stmt.setBigDecimal(8, eisMobiVersionVO.getFileSize());
			stmt.setTimestamp(9, eisMobiVersionVO.getFcd());
			stmt.setBigDecimal(10, eisMobiVersionVO.getFcu());
			stmt.setBigDecimal(11, eisMobiVersionVO.getIsHttps());
			stmt.setBigDecimal(12, eisMobiVersionVO.getLoadCount());
			stmt.setLong(13, eisMobiVersionVO.getVersionId());

			// An id that matches no row updates 0 rows and is reported as not found.
			if (stmt.executeUpdate() != 1)
			{
				throw (new Exception("DAOStore: EisMobiVersionDAO(" + eisMobiVersionVO.toString() + ") not found"));
			}
		}
		catch (Exception e)
		{
			log.error("DAO Store Error", e);
			throw sneakyThrow(e);
		}
		finally
		{
			DBUtil.close(null, stmt, conn);
		}
	}

	// Obtains a connection; failures propagate unchanged and are not logged.
	private static Connection openConnection()
	{
		try
		{
			return DBUtil.getConnection();
		}
		catch (Exception e)
		{
			throw sneakyThrow(e);
		}
	}

	// Rethrows the given exception unchanged, even if it is checked.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original exception, checked or not, leaves
		// this method as it is. The RuntimeException return type exists only so callers can write
		// throw sneakyThrow(e) and have the compiler accept that the block ends there.
		throw (T) thrown;
	}
}
