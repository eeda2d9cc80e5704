/*
 * Handles clicks in the work chance detail dialog, choosing the action by the clicked view's id
 * and then by its displayed text. The cancel button opens the work status screen or, depending on
 * resume status, an info completion screen. The report and confirm buttons enroll, open info
 * completion or show the share panel, then close the dialog.
 */
package com.jaldevik.aunt.app.activity;

import android.view.View;
import android.widget.TextView;

import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.util.ActivityNavigator;

/**
 * 工作机会详情弹框点击监听.
 */
final class WorkChanceDetailClickListener implements View.OnClickListener {

    /** Activity. */
    final WorkChanceDetailActivity activity;

    /**
     * 构造.
     * 
     * @param activity
     *            Activity
     */
    WorkChanceDetailClickListener(WorkChanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_dialog_bottom_cancel:
                // This label is matched with contains, while the report button uses equals, so
                // extra text around the return label still counts.
                String cancelLabel = ((TextView) v).getText()
                        .toString();
                // 立刻赶回
                if (cancelLabel.contains(activity.getString(
                        R.string.work_chance_detail_status_return))) {
                    // This branch leaves reportDialog open, unlike the resume branches below.
                    ActivityNavigator.startActivity(activity,
                            UpdateWorkStatusActivity.class);
                }
                else {
                    // With no auntInfo, or with a resume status of 11 or more, the click does
                    // nothing and the dialog stays up.
                    if (activity.auntInfo != null) {
                        // Below 7 opens the full info screen, and 7 to 10 opens the simple one.
                        // Example: status 8 opens SimpleAppointmentCompleteInfoActivity.
                        if (activity.auntInfo
                                .getAuntResumeStatus() < 7) {
                            ActivityNavigator
                                    .startActivity(activity,
                                            AppointmentCompleteInfoActivity.class);
                            activity.reportDialog.dismiss();
                        } else if (activity.auntInfo
                                .getAuntResumeStatus() < 11) {
                            ActivityNavigator
                                    .startActivity(activity,
                                            SimpleAppointmentCompleteInfoActivity.class);
                            activity.reportDialog.dismiss();
                        }
                    }
                }
                break;
            case R.id.dialog_prompt_confirm:
            case R.id.tv_report_dialog_report:
                String reportLabel = ((TextView) v).getText()
                        .toString();
                // The appointment and over labels both send the enrollment.
                if (reportLabel.equals(
                        activity.getString(R.string.work_chance_appointment))
                        || reportLabel.equals(activity.getString(
                                R.string.work_chance_detail_status_over))) {
                    activity.enroll();
                } else if (reportLabel.equals(
                        activity.getString(R.string.resume_last))) {
                    ActivityNavigator.startActivity(activity,
                            AppointmentCompleteInfoActivity.class);
                } else if (reportLabel.equals(
                        activity.getString(R.string.resume_share))) {
                    activity.showSharePanel();
                }
                // The dialog is dismissed for every label, even one that matches none of the four
                // strings.
                activity.reportDialog.dismiss();
                break;
            default:
                break;
        }
    }

}
