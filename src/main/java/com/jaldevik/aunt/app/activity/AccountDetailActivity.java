/*
 * Shows one monthly pay breakdown or, when the "isAccount" extra is false, a plain detail-info
 * view of the same record. onCreate reads the id, year and month extras, binds the views, lays out
 * the chosen mode and queues an AccountDetailRequest tagged "AccountDetailActivity", with a
 * listener from createResponseListener. The static showResult takes the activity as an argument
 * and fills the salary, client and info views from the returned bean. onDestroy cancels the
 * requests queued under that same tag.
 */
package com.jaldevik.aunt.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.AccountDetailAdapter2;
import com.jaldevik.aunt.app.bean.AccountDetailBean;
import com.jaldevik.aunt.app.bean.BaseResultBean;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.TextHelper;
import com.jaldevik.aunt.app.view.LinearLayoutForListView;

/**
 * 工资明细
 * 
 */
public class AccountDetailActivity extends BaseActivity {

    /**
     * Shown by a tap on the toggle in account mode, and straight away in detail-info mode.
     */
    private View extraPanel;
    private View leavePanel;
    private TextView detailToggleButton;

    TextView realSalaryText;
    TextView fullSalaryText;
    LinearLayoutForListView infoListView;
    TextView clientNameText;
    TextView clientMobileText;
    TextView contractCodeText;
    TextView leaveDeductionText;
    View salaryDetailPanel;
    View clientPanel;
    /**
     * Mode flag read from the intent in onCreate. True means the salary panel is filled and shown;
     * false means only client and info data are shown.
     */
    boolean isAccount;

    static void showResult(AccountDetailActivity activity, BaseResultBean bean) {
        // Nothing changes unless the request succeeded and carried an object, which is then cast
        // to AccountDetailBean.
        if (bean != null && bean.isSuccess() && bean.getObject() != null) {
            AccountDetailBean detail = (AccountDetailBean) bean.getObject();
            // Salary figures are filled only in account mode. The client panel and info list below
            // are filled in both modes.
            if (activity.isAccount) {
                activity.realSalaryText.setText(String.valueOf(detail.getRealMonthSalary()) + "元");
                activity.fullSalaryText.setText(TextHelper.formatOrEmpty(activity.getString(R.string.account_full_salary),
                        detail.getFullMonthSalary()));
                int leaveCount = detail.getLeaveCount();
                // The deduction is the day salary times the leave count. For example, 2 leave days
                // at 75 give a product of 150.
                String deduction = String.valueOf(detail.getDaySalary() * leaveCount);
                // The highlighted span is the last deduction.length() + 3 characters of the
                // formatted text, so a three-character deduction such as "150" colours the final
                // six characters. This only lines up if the format string ends with the deduction
                // followed by three characters.
                String leaveText = String.format(activity.getString(R.string.account_leave_deduction),
                        String.valueOf(leaveCount), deduction);
                // highlight the deducted amount near the end of the text
                activity.leaveDeductionText.setText(TextHelper.highlightColor(leaveText,
                        leaveText.length() - deduction.length() - 3, leaveText.length(),
                        activity.getResources().getColor(R.color.text_red)));
                activity.salaryDetailPanel.setVisibility(View.VISIBLE);
            }
            activity.clientPanel.setVisibility(View.VISIBLE);
            activity.clientNameText.setText(detail.getClientName());
            activity.clientMobileText.setText(detail.getClientMobile());
            activity.contractCodeText.setText(String.format(activity.getString(R.string.account_contract_code), detail.getContractCode()));
            if (detail != null) {
                activity.infoListView.setAdapter(new AccountDetailAdapter2(activity, detail.getInfo()));
            }
        }
    }

    @Override
    protected final Response.Listener<String> createResponseListener(int fromType) {
        // Each call builds a new listener bound to this activity, and the fromType argument is not
        // used here.
        return new AccountDetailResponseListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_btn_left:
            finish();
            break;
        case R.id.client_mobile_txt:
            // The number dialled is whatever the mobile text view currently shows, which
            // showResult filled in.
            String mobile = ((TextView) v).getText().toString();
            PhoneCallHelper.showCallDialog(this, getString(R.string.photo_title)
                    + mobile, mobile);
            break;
        // This reveal is one-way. The toggle hides itself, so the info list and extra panel stay
        // visible until the screen closes.
        case R.id.details_toggle_btn:
            infoListView.setVisibility(View.VISIBLE);
            detailToggleButton.setVisibility(View.GONE);
            extraPanel.setVisibility(View.VISIBLE);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_detail);
        String id = getIntent().getStringExtra("id");
        String year = getIntent().getStringExtra("year");
        String month = getIntent().getStringExtra("month");
        infoListView = (LinearLayoutForListView)findViewById(R.id.info_list);
        clientNameText = (TextView)findViewById(R.id.client_name_txt);
        clientMobileText = (TextView)findViewById(R.id.client_mobile_txt);
        clientMobileText.setOnClickListener(this);
        detailToggleButton = (TextView)findViewById(R.id.details_toggle_btn);
        detailToggleButton.setOnClickListener(this);
        fullSalaryText = (TextView)findViewById(R.id.full_salary_txt);
        contractCodeText = (TextView)findViewById(R.id.contract_code_txt);
        leaveDeductionText = (TextView)findViewById(R.id.leave_deduction_txt);
        realSalaryText = (TextView)findViewById(R.id.real_salary_txt);
        // Defaults to true when the extra is missing, so callers that pass nothing get the salary
        // view.
        isAccount = getIntent().getBooleanExtra("isAccount",true);
        salaryDetailPanel = findViewById(R.id.salary_detail_panel);
        clientPanel = findViewById(R.id.second_part);
        loadingView = (ImageView)findViewById(R.id.loading_view);
        leavePanel = findViewById(R.id.last_part);
        extraPanel = findViewById(R.id.extra_details_panel);
        TextView titleView = (TextView)findViewById(R.id.title_txt);
        // In detail-info mode the info list and extra panel show at once. The toggle, salary panel
        // and leave panel are hidden, and the title is fixed.
        if(!isAccount) {
            infoListView.setVisibility(View.VISIBLE);
            detailToggleButton.setVisibility(View.GONE);
            salaryDetailPanel.setVisibility(View.GONE);
            leavePanel.setVisibility(View.GONE);
            salaryDetailPanel.setVisibility(View.GONE);
            titleView.setText(R.string.detail_info_title);
            
            extraPanel.setVisibility(View.VISIBLE);
            
        }else {
            // Account mode keeps the default layout and puts the month extra into the title
            // format.
            titleView.setText(String.format(getString(R.string.account_month_account_title), month));
        }
        ImageButton leftButton = (ImageButton)findViewById(R.id.title_btn_left);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        // The loading animation starts before the request is queued, so it covers the whole wait.
        startLoadingAnim();
        RequestManager.getInstance().addRequest(false, "AccountDetailActivity", new AccountDetailRequest(this, createResponseListener(0),
                createErrorListener(true, this), id, year, month));
    }
    
    @Override
    protected void onDestroy() {
        // Cancels by the same tag used in onCreate, so the two strings must stay equal.
        RequestManager.getInstance().cancelAll("AccountDetailActivity");
        super.onDestroy();
    }

}
