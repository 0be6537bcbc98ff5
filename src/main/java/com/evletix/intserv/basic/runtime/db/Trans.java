/*
 * Implements UserTransaction over one JDBC connection kept in a ThreadLocal that
 * DBUtil.getConnection reads. begin opens a connection with auto-commit off and stores it. commit
 * and rollback both go through end, which clears the thread's slot, then commits or rolls back and
 * closes the connection. Each getUserTransaction call returns a new object with its own
 * rollback-only flag. The connection slot is shared by all of them on one thread.
 */
package com.evletix.intserv.basic.runtime.db;

import java.sql.Connection;
import java.sql.SQLException;

import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * 本地事务：begin 后本线程经 DBUtil.getConnection 取得的都是同一个连接，commit/rollback 时提交或回滚并关闭.
 */
public class Trans {

	static final ThreadLocal<Connection> current = new ThreadLocal<Connection>();

	public static UserTransaction getUserTransaction() {
		return new UserTransaction() {
			boolean rollbackOnly = false;

			public void begin() throws SystemException {
				if (current.get() != null) {
					throw new SystemException("transaction already active");
				}
				try {
					Connection conn = DBUtil.openConnection();
					conn.setAutoCommit(false);
					current.set(conn);
				} catch (SQLException e) {
					throw (SystemException) new SystemException(e.getMessage()).initCause(e);
				}
			}

			public void commit() throws SystemException {
				boolean commit = !rollbackOnly;
				end(commit);
				// When rollback-only was set, commit still ends the transaction by rolling back,
				// then reports that through this exception.
				if (!commit) throw new SystemException("transaction marked rollback-only, rolled back");
			}

			public void rollback() throws SystemException {
				end(false);
			}

			private void end(boolean commit) throws SystemException {
				Connection conn = current.get();
				if (conn == null) {
					throw new IllegalStateException("no transaction");
				}
				// Removed before commit or rollback, so the slot is free again even when those
				// calls or the close throw.
				current.remove();
				rollbackOnly = false;
				try {
					if (commit) conn.commit();
					else conn.rollback();
				} catch (SQLException e) {
					throw (SystemException) new SystemException(e.getMessage()).initCause(e);
				} finally {
					DBUtil.close(null, null, conn);
				}
			}

			public void setRollbackOnly() {
				rollbackOnly = true;
			}

			public int getStatus() {
				return current.get() == null ? Status.STATUS_NO_TRANSACTION : Status.STATUS_ACTIVE;
			}

			public void setTransactionTimeout(int seconds) {
			}
		};
	}
}
