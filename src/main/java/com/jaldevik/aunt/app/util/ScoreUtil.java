/*
 * Only request status 2, 3 and 10 have their own case; every other status, 0 included, falls
 * through to the report and anticipate checks.
 */
package com.jaldevik.aunt.app.util;

import com.jaldevik.aunt.app.bean.WorkChanceListBean;

/**
 * Status of a work chance in the list, following the same cases as WorkChanceDetailActivity: 0
 * not applied, 1 applied, 2 interview arranged, 3 not chosen, 4 interview passed, 5 interview
 * failed, 7 no longer open, 8 closed (request status 10). Above 5 the entry cannot be opened.
 */
public final class ScoreUtil {

	public static int getStatus(WorkChanceListBean bean) {
		switch (Integer.parseInt(TextHelper.orDefault(bean.getReuqestStatus(), "0"))) {
		case 2:
			return bean.isReport() ? 1 : 0;
		case 3:
			// Example: status 3 that is reported and anticipated gives 2, reported but not
			// anticipated gives 3, and not reported gives 0.
			return bean.isReport() ? bean.isAnticipate() ? 2 : 3 : 0;
		case 10:
			return 8;
		default:
			if (!bean.isReport() || !bean.isAnticipate()) {
				return 7;
			}
			// Example: status 5 that is reported and anticipated gives 4 when interviewPass() is
			// true and 5 otherwise.
			return bean.interviewPass() ? 4 : 5;
		}
	}

}
