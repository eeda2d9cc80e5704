/*
 * Wraps LogDao so each operation opens the helper, runs one DAO call and closes it in a finally
 * block. Exceptions are printed and swallowed, and the caller gets a default: 0 from saveLog and
 * countUnsynced, null from loadUnsynced, false from markSynced.
 */
package com.b.auntlog.db;

import android.content.Context;

import com.b.auntlog.AuntLogBean;

import java.util.List;

public final class AuntLogManager {
	/**
	 * Its helper is created on the first openDatabase and kept; only the database is closed
	 * between calls.
	 */
	private LogDao dao;

	public AuntLogManager(final Context context) {
		dao = new LogDao(context);
	}

	// 保存通话记录
	public final long saveLog(final AuntLogBean log) {
		long rowId = 0l;
		try {
			dao.openDatabase();
			rowId = dao.saveLog(log);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return rowId;
	}

	public final int countUnsynced() {
		int unsynced = 0;
		try {
			dao.openDatabase();
			unsynced = dao.countUnsynced();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return unsynced;
	}

	/**
	 * pageNo is zero-based with ten rows per page; null means an empty page or a failure.
	 */
	public final List<AuntLogBean> loadUnsynced(final int pageNo) {
		List<AuntLogBean> logList = null;
		try {
			dao.openDatabase();
			logList = dao.loadUnsynced(pageNo);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return logList;
	}

	public final boolean markSynced(final long lastTime) {
		boolean marked = false;
		try {
			dao.openDatabase();
			marked = dao.markSynced(lastTime);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return marked;
	}

	/**
	 * Removes every row flagged "Y"; the DAO's boolean result is not passed on.
	 */
	public final void deleteSynced() {
		try {
			dao.openDatabase();
			dao.deleteSynced();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
	}
}
