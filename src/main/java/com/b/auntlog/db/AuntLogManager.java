package com.b.auntlog.db;

import android.content.Context;

import com.b.auntlog.AuntLogBean;

import java.util.List;

/**
 * Each call opens the database, does one operation and closes it again. close keeps the same
 * helper, and the next openDatabase reuses it. A failure returns the default: 0, false or null.
 * loadUnsynced also returns null when no unsynced rows remain.
 */
public final class AuntLogManager {
	private LogDao dao;

	public AuntLogManager(final Context context) {
		dao = new LogDao(context);
	}

	// 保存通话记录
	public final long saveLog(final AuntLogBean log) {
		long l = 0l;
		try {
			dao.openDatabase();
			l = dao.saveLog(log);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return l;
	}

	public final int countUnsynced() {
		int countUS = 0;
		try {
			dao.openDatabase();
			countUS = dao.countUnsynced();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return countUS;
	}

	public final List<AuntLogBean> loadUnsynced(final int base) {
		List<AuntLogBean> logList = null;
		try {
			dao.openDatabase();
			logList = dao.loadUnsynced(base);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return logList;
	}

	public final boolean markSynced(final long lasttime) {
		boolean b = false;
		try {
			dao.openDatabase();
			b = dao.markSynced(lasttime);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			dao.close();
		}
		return b;
	}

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
