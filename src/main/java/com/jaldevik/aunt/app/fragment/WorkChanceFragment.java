/*
 * Shows a paged list of work opportunities in three tabs with sort and status filters, loading
 * pages through WorkChanceRequest and WorkChanceResponseListener. State on the fragment
 * (pageIndex, loadMode, tabType, statusValue, sortValue, statusFilter, dataList) is shared with
 * those helpers. The request reads the filters and page when it is sent, and the response appends
 * items, advances the page and picks the empty view. onCreateView builds the views and sets
 * needReload, so the first onResume loads the chosen tab. Each tab or filter change resets to page
 * 1 with loadMode -1, while refresh and load-more reuse loadData with modes 0 and 1.
 */
package com.jaldevik.aunt.app.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.AuntApplication;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.adapter.DistrictAdapter;
import com.jaldevik.aunt.app.adapter.WorkChanceListAdapter;
import com.jaldevik.aunt.app.activity.ApplyOrderActivity;
import com.jaldevik.aunt.app.activity.AppointmentCompleteInfoActivity;
import com.jaldevik.aunt.app.activity.MainActivity;
import com.jaldevik.aunt.app.activity.NotificationSettingActivity;
import com.jaldevik.aunt.app.activity.SimpleAppointmentCompleteInfoActivity;
import com.jaldevik.aunt.app.activity.WorkChanceDetailActivity;
import com.jaldevik.aunt.app.bean.AuntInfoBean;
import com.jaldevik.aunt.app.bean.WorkChanceListBean;
import com.jaldevik.aunt.app.dialog.PromptDialog;
import com.jaldevik.aunt.app.image.RequestManager;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.ActivityNavigator;
import com.jaldevik.aunt.app.util.DimenUtil;
import com.jaldevik.aunt.app.util.ObjectPrefs;
import com.jaldevik.aunt.app.util.PhoneCallHelper;
import com.jaldevik.aunt.app.util.PreferencesHelper;
import com.jaldevik.aunt.app.util.ScoreUtil;
import com.jaldevik.aunt.app.util.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class WorkChanceFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Tags every request queued by loadData, so onDestroy can cancel them together through
     * RequestManager.cancelAll.
     */
    private static final String TAG = WorkChanceFragment.class.getSimpleName();
    /**
     * 当前页码
     */
    int pageIndex;
    /**
     * 当前tab对应的请求类型
     */
    int tabType;
    /**
     * One of the empty-state views that WorkChanceResponseListener hides before showing at most
     * one of them, chosen by request type and resume status.
     */
    TextView noDataText;
    RelativeLayout noResumeLayout;
    LinearLayout emptyLayout;
    LinearLayout resumeHintLayout;
    /**
     * -1 首次加载，0 下拉刷新，1 上拉加载更多
     */
    int loadMode;
    /**
     * Read from the workChanceIsFires preference in onCreateView. While it is false the red point
     * hint shows, and a click on the second tab stores true and hides the hint. The in-memory
     * value is not updated after that write.
     */
    boolean isFires;
    // The results of parsing JSON
    List<WorkChanceListBean> dataList;
    /**
     * District filter sent for request type 0. SortItemClickListener sets it to "" for position 0
     * or to the position as text, e.g. "2". It is null until a district is picked.
     */
    String sortValue;
    /**
     * "" for all, "Y" live-in, "N" not live-in; sent as stayHome. Only the status popup changes it.
     */
    String statusFilter;
    // The adapter to display results
    WorkChanceListAdapter adapter;
    private View statusPopupView;
    private PopupWindow statusPopupWindow;
    private View sortPopupView;
    /**
     * Created on the first sort button click and reused afterwards; package-visible because
     * SortItemClickListener dismisses it.
     */
    PopupWindow sortPopupWindow;
    private ListView listView;
    private Button tabFirstButton;
    private Button tabThirdButton;
    private RelativeLayout tabSecondLayout;
    private LinearLayout tabLayout;
    private View hintView;
    /**
     * SortItemClickListener also writes the chosen district label onto this button.
     */
    Button sortButton;
    private Button statusButton;
    private MainActivity mainActivity;
    private TextView phoneText;
    private Button actionButton;

    /**
     * 区域筛选选项事件
     */
    AdapterView.OnItemClickListener sortItemListener = new SortItemClickListener(this);
    private View rootView;
    /**
     * 空数据页面
     */
    View emptyView;
    private TextView hintText;
    /**
     * 客服电话
     */
    private String customerPhone;
    AuntInfoBean auntInfoBean;
    ImageView loadingImageView;
    /**
     * View id of the tab to show. It is chosen at the end of onCreateView, and onResume replays it
     * through selectTab when needReload is set.
     */
    private int currentTabId;
    private PromptDialog confirmDialog;
    /**
     * "Y" on the first tab and "N" on the second and third. It starts as "N" in onCreateView and
     * is passed to getAllRequestList for request type 0.
     */
    String statusValue;
    /**
     * Static, so it is shared by all instances and can be set from other screens. onCreateView
     * sets it so that the first onResume loads a tab, and onResume clears it after reloading.
     */
    public static boolean needReload = false;// 判断是否重新加载

    /**
     * Searches inside rootView only, so it cannot be used before onCreateView has inflated the
     * layout.
     */
    private View findViewById(
            int resId) {
        return rootView.findViewById(resId);
    }

    @Override
    public void onClick(View v) {
        // Single handler for the header, the tabs, both popups, the prompt dialog and the
        // empty-state buttons. Ids not matched by an outer case fall to the default branch, which
        // handles the three status popup rows.
        switch (v.getId()) {
            case R.id.headerSubTitle:
                ActivityNavigator.startActivity(mainActivity, ApplyOrderActivity.class);
                break;
            case R.id.bt_action_appointment:
                ActivityNavigator.startActivity(getActivity(), NotificationSettingActivity.class);
                break;
            case R.id.bt_no_resume_advertisment:
                ActivityNavigator.openWebView(getActivity(),
                        "http://m.service.example/auntApp/auntStationInfo.php");
                break;
            case R.id.action_text:
                // Resume status 7 opens the simplified profile screen; any other status, or no
                // stored info, opens the full one.
                if (auntInfoBean != null && auntInfoBean.getAuntResumeStatus() == 7) {
                    ActivityNavigator.startActivity(mainActivity,
                            SimpleAppointmentCompleteInfoActivity.class);
                } else {
                    ActivityNavigator.startActivity(mainActivity, AppointmentCompleteInfoActivity.class);
                }
                break;
            // confirmDialog was created with this fragment as its listener. Its confirm id and the
            // appointment text both open the full profile screen and dismiss the dialog.
            case R.id.dialog_prompt_confirm:
            case R.id.action_appointment_text:
                ActivityNavigator.startActivity(mainActivity, AppointmentCompleteInfoActivity.class);
                confirmDialog.dismiss();
                break;
            case R.id.action_call_phone:// 拨打电话
                // The dialog text is the localized call prompt followed by customerPhone as
                // resolved in onCreateView.
                PhoneCallHelper.showCallDialog(
                        getActivity(), new StringBuilder(
                                getString(
                                        R.string.dialog_call_phone)).append(
                                                customerPhone).toString(), customerPhone);
                break;
            case R.id.tab_third_bt:
                selectTab(R.id.tab_third_bt);
                break;
            case R.id.tab_first_main_view:
                selectTab(R.id.tab_first_main_view);
                break;
            case R.id.tab_second_bt:
                selectTab(R.id.tab_second_bt);
                // Only while isFires was false at creation does this click store the preference
                // and hide the red point.
                if (!isFires) {
                    PreferencesHelper.put(
                            mainActivity, "workChanceIsFires", true);
                    hintView.setVisibility(View.GONE);
                }
                break;

            case R.id.sort_button:
                // The popup and its district list are built once and kept, so later clicks only
                // show it again under the sort button. Its item clicks go to sortItemListener, not
                // to this fragment.
                if (sortPopupWindow == null) {
                    sortPopupWindow = new PopupWindow(mainActivity);
                    sortPopupView = mainActivity.getLayoutInflater().inflate(
                            R.layout.manpower_district_selection_popup, null);
                    final ListView districtListView = (ListView) sortPopupView
                            .findViewById(R.id.popup_listview);
                    districtListView.setAdapter(new DistrictAdapter(
                            mainActivity));
                    districtListView
                            .setOnItemClickListener(sortItemListener);
                    sortPopupWindow.setBackgroundDrawable(new BitmapDrawable(
                            getResources(), (Bitmap) null));
                    sortPopupWindow.setTouchable(true);
                    sortPopupWindow.setFocusable(true);
                    sortPopupWindow.setOutsideTouchable(true);
                    sortPopupWindow.setContentView(sortPopupView);

                    // Fixed size of 106 by 180 dp, converted to pixels for the screen density.
                    sortPopupWindow.setWidth(DimenUtil.dipToPx(mainActivity, 106.0F));
                    sortPopupWindow.setHeight(DimenUtil.dipToPx(mainActivity, 180.0F));
                }
                sortPopupWindow.showAsDropDown(sortButton, 0, 0);
                break;

            case R.id.status_button:// 是否已阅读
                // Built once like the sort popup. Its three rows use this fragment as click
                // listener, so their clicks come back into the default branch below.
                if (statusPopupWindow == null) {
                    statusPopupView = mainActivity.getLayoutInflater().inflate(
                            R.layout.manpower_status_selection_popup, null);
                    statusPopupView.findViewById(R.id.all_status).setOnClickListener(
                            this);
                    statusPopupView.findViewById(R.id.unread_status)
                            .setOnClickListener(this);
                    statusPopupView.findViewById(R.id.read_status)
                            .setOnClickListener(this);

                    statusPopupWindow = new PopupWindow(mainActivity);
                    statusPopupWindow.setBackgroundDrawable(new BitmapDrawable(
                            getResources(), (Bitmap) null));
                    statusPopupWindow.setTouchable(true);
                    statusPopupWindow.setFocusable(true);
                    statusPopupWindow.setOutsideTouchable(true);
                    statusPopupWindow.setContentView(statusPopupView);

                    statusPopupWindow.setWidth(DimenUtil.dipToPx(mainActivity, 106.0F));
                    statusPopupWindow.setHeight(DimenUtil.dipToPx(mainActivity, 120.0F));
                }
                statusPopupWindow.showAsDropDown(statusButton, 0, 0);
                break;

            // Reached by the all, unread and read rows of the status popup. Any other unmatched id
            // also lands here, keeps statusFilter unchanged, and still reloads.
            default:
                switch (v.getId()) {
                    case R.id.all_status:
                        statusFilter = "";
                        statusButton.setText(R.string.application_all_status);
                        break;

                    case R.id.unread_status:
                        statusFilter = "Y";
                        statusButton.setText(R.string.application_unread);
                        break;

                    case R.id.read_status:
                        statusFilter = "N";
                        statusButton.setText(R.string.application_read);
                        break;
                    default:
                        break;
                }
                // Same reset as a tab change: first-load mode, an empty list and page 1.
                // WorkChanceRequest then sends page 1 with the new filter.
                loadMode = -1;
                dataList.clear();
                pageIndex = 1;
                loadData(tabType);
                // The popup may be null or hidden when another id reached this branch, hence the
                // check.
                if (statusPopupWindow != null && statusPopupWindow.isShowing()) {
                    statusPopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 切换tab并重新加载数据
     *
     * @param id 选择tab的id
     */
    private void selectTab(int id) {
        // The list is cleared and the page reset before the tab-specific settings, so the request
        // sent at the end starts from an empty list.
        currentTabId = id;
        dataList.clear();
        pageIndex = 1;
        // The first two tabs share request type 0 and differ in statusValue ("Y" versus "N") and
        // in whether tabLayout is shown; the third tab uses request type 1. The selected tab is
        // disabled so it cannot be clicked again, and the other two are enabled.
        switch (id) {
            case R.id.tab_first_main_view:
                tabType = 0;
                loadMode = -1;
                statusValue = "Y";
                tabFirstButton.setBackgroundResource(R.color.orange);
                tabFirstButton.setTextColor(getResources().getColor(R.color.white));
                hintText.setTextColor(getResources().getColor(R.color.default_bg));

                tabSecondLayout.setBackgroundResource(R.color.white);
                tabThirdButton.setBackgroundResource(R.color.white);
                tabThirdButton.setTextColor(getResources().getColor(R.color.default_bg));
                tabThirdButton.setEnabled(true);
                tabSecondLayout.setEnabled(true);
                tabFirstButton.setEnabled(false);
                tabLayout.setVisibility(View.GONE);
                break;
            case R.id.tab_second_bt:
                tabType = 0;
                loadMode = -1;
                statusValue = "N";

                tabSecondLayout.setBackgroundResource(R.color.orange);
                hintText.setTextColor(getResources().getColor(R.color.white));
                tabFirstButton.setBackgroundResource(R.color.white);
                tabFirstButton.setTextColor(getResources().getColor(R.color.default_bg));

                tabThirdButton.setBackgroundResource(R.color.white);
                tabThirdButton.setTextColor(getResources().getColor(R.color.default_bg));
                tabThirdButton.setEnabled(true);
                tabSecondLayout.setEnabled(false);
                tabFirstButton.setEnabled(true);
                tabLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_third_bt:
                tabType = 1;
                loadMode = -1;
                statusValue = "N";

                tabThirdButton.setBackgroundResource(R.color.orange);
                tabThirdButton.setTextColor(getResources().getColor(R.color.white));
                hintText.setTextColor(getResources().getColor(R.color.default_bg));

                tabSecondLayout.setBackgroundResource(R.color.white);
                tabFirstButton.setBackgroundResource(R.color.white);
                tabFirstButton.setTextColor(getResources().getColor(R.color.default_bg));
                tabThirdButton.setEnabled(false);
                tabSecondLayout.setEnabled(true);
                tabFirstButton.setEnabled(true);
                tabLayout.setVisibility(View.GONE);
                break;
            // An unknown id changes neither tabType nor loadMode, so the previous tab type is
            // reloaded in the previous mode.
            default:
                break;
        }
        loadData(tabType);
    }

    /**
     * Inflates the layout, wires the click and list listeners, reads stored flags and resume info,
     * and picks the starting tab, but sends no request. The first onResume does that, because
     * needReload is set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_work_chance, container, false);
        needReload = true;
        mainActivity = (MainActivity) getActivity();
        // The dialog gets this fragment as its click listener; onClick handles
        // R.id.dialog_prompt_confirm.
        confirmDialog = new PromptDialog(mainActivity, this);
        isFires = (Boolean) PreferencesHelper.get(
                mainActivity, "workChanceIsFires", false);
        mainActivity.subtitleText
                .setText(R.string.work_chance);
        mainActivity.subtitleText.setOnClickListener(this);

        // Defaults before any tab is chosen: status "N", first-load mode, no status filter and
        // page 1.
        statusValue = "N";

        loadMode = -1;

        statusFilter = "";

        pageIndex = 1;

        tabFirstButton = (Button) findViewById(
                R.id.tab_first_main_view);
        tabFirstButton.setOnClickListener(this);
        emptyView = findViewById(R.id.included_nextview);

        tabThirdButton = (Button) findViewById(R.id.tab_third_bt);
        tabThirdButton.setOnClickListener(this);
        tabSecondLayout = (RelativeLayout) findViewById(R.id.tab_second_bt);
        tabSecondLayout.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(this);

        noDataText = (TextView) rootView.findViewById(R.id.DefaulttextView);
        noDataText.setVisibility(View.GONE);
        hintView = findViewById(R.id.redpoint);

        // This code and the listeners only clear and append to this list in place, then call
        // notifyDataSetChanged on the adapter built from it.
        dataList = new ArrayList<WorkChanceListBean>();
        adapter = new WorkChanceListAdapter(getActivity(), dataList);
        listView.setAdapter(adapter);

        // Assigns the inherited refreshLayout, which RefreshHandler drives when a refresh or
        // load-more finishes.
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.pull_to_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadingImageView = (ImageView) findViewById(R.id.LoadingImage); // 加载中圆形进度条

        phoneText = (TextView) findViewById(R.id.action_call_phone);// 客服电话
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        noResumeLayout = (RelativeLayout) findViewById(
                R.id.no_resume);
        actionButton = (Button) findViewById(R.id.action_text);
        actionButton.setOnClickListener(this);
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        // Resume info is read from stored prefs into both the application-wide field and this
        // fragment; onResume repeats this each time.
        AuntApplication.auntInfoBean = (AuntInfoBean) ObjectPrefs
                .getObject("auntInfoBean", getActivity());
        auntInfoBean = AuntApplication.auntInfoBean;
        // Uses a fixed default number when there is no stored info or its phone is empty.
        customerPhone = (auntInfoBean != null && !TextUtils.isEmpty(auntInfoBean
                .getCustomPhone())) ? auntInfoBean.getCustomPhone()
                : "400-000-0000";
        // The u tags add no characters to the Spanned text, so the phone number is its last
        // customerPhone.length() characters. For example, a 10-character title and a 12-character
        // number give a 22-character text, highlighted from 10 to 22.
        Spanned ss = Html.fromHtml(getString(R.string.noresume_hint_title) + "<u>"
                + customerPhone + "</u>");
        hintText = (TextView) findViewById(R.id.hint_text);
        phoneText.setText(TextHelper.highlightColor(
                ss, ss.length() - customerPhone.length(),
                ss.length(),
                getResources().getColor(R.color.orange)));
        phoneText.setOnClickListener(this);
        resumeHintLayout = (LinearLayout) findViewById(R.id.hint_text_layout);

        findViewById(R.id.bt_no_resume_advertisment).setOnClickListener(this);
        findViewById(R.id.bt_action_appointment).setOnClickListener(this);

        sortButton = (Button) findViewById(R.id.sort_button);
        sortButton.setOnClickListener(this);
        statusButton = (Button) findViewById(R.id.status_button);
        statusButton.setOnClickListener(this);

        if (isFires) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }
        sortPopupView = mainActivity.getLayoutInflater().inflate(
                R.layout.manpower_district_selection_popup, null);
        final ListView districtListView = (ListView) sortPopupView
                .findViewById(R.id.popup_listview);
        districtListView.setAdapter(new DistrictAdapter(mainActivity));
        districtListView.setOnItemClickListener(this);

        // 根据入口决定默认显示的tab
        if (MainActivity.isToWorkChance) {
            // Arriving with isToWorkChance set selects the first tab once and clears the flag.
            // Otherwise isSplashShown picks the second tab, or else the third.
            currentTabId = tabFirstButton.getId();

            MainActivity.isToWorkChance = false;
        } else {
            if (MainActivity.isSplashShown) {
                currentTabId = tabSecondLayout.getId();
            } else {
                currentTabId = tabThirdButton.getId();
            }
        }
        return rootView;
    }

    /**
     * 加载数据
     *
     * @param type 请求类型
     */
    final void loadData(int type) {
        // Only a first load (loadMode -1) shows the centre loading animation; refresh and
        // load-more leave it hidden.
        if (loadMode == -1) {
            loadingImageView.setVisibility(View.VISIBLE);
            ((AnimationDrawable) loadingImageView.getDrawable()).start();
        }
        // With loadMode 0 or 1 this posts the finish message at once, before the request is sent;
        // -1 posts nothing. The response listener posts the message again.
        sendRefreshState(loadMode);
        // Parameters are read from the fragment when the request calls getParams, so the page and
        // filters set before this call are the ones sent. The request is tagged with TAG so
        // onDestroy can cancel it.
        RequestManager.getInstance().addRequest(
                false,
                TAG,
                new WorkChanceRequest(this, createRequestListener(type),
                        createErrorListener(true, getActivity()), type));
    }

    @Override
    protected final Response.Listener<String> createRequestListener(int type) {
        // Each request gets a new listener carrying its request type, which the listener uses to
        // choose the empty view.
        return new WorkChanceResponseListener(this, type);
    }

    @Override
    public void onDestroy() {
        // Cancels pending work-chance requests so their listeners are not delivered after the
        // fragment is destroyed.
        RequestManager.getInstance().cancelAll(TAG);
        super.onDestroy();
    }

    @Override
    public final void onRefresh() {
        super.onRefresh();
        // Restarts at page 1 but keeps the current items. The response clears them only when the
        // new page is not empty.
        loadMode = 0;
        pageIndex = 1;
        loadData(tabType);
    }

    @Override
    public final void onLoadMore() {
        super.onLoadMore();
        // pageIndex is not changed here. It already points at the next page, because the response
        // advanced it after the last non-empty page.
        loadMode = 1;
        loadData(tabType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The item comes through the adapter. A status above 5, as computed by ScoreUtil, makes
        // the click do nothing.
        final WorkChanceListBean workChanceListBean = (WorkChanceListBean) parent
                .getItemAtPosition(position);

        if (workChanceListBean != null) {
            if(ScoreUtil.getStatus(workChanceListBean)<=5){
                // A flagged item, clicked while stored resume status is below 11, shows the prompt
                // dialog instead of the detail screen. With no stored info the detail screen
                // opens.
                if (workChanceListBean.isBetter()
                        && (auntInfoBean != null && auntInfoBean.getAuntResumeStatus() < 11)) {
                    confirmDialog.show();
                    confirmDialog.setTitle(R.string.noresume_dialog_title);
                    confirmDialog.setConfirmText(R.string.noresume_hint_subtitle);
                    return;
                }
                // 显示已读
                Intent intentWorkChance = new Intent(getActivity(),
                        WorkChanceDetailActivity.class);
                intentWorkChance.putExtra("requestID", workChanceListBean.getRequestID());
                startActivity(intentWorkChance);

                // Marks the item read in memory and hides the red point directly on the row view,
                // without notifying the adapter.
                workChanceListBean.setIsReadFormApp("y");

                ((ImageView) view.findViewById(R.id.red_point)).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the current tab only when needReload is set, which happens after creation or
        // when other code sets the static flag. Otherwise the existing list is kept.
        if (needReload) {
            needReload = false;
            pageIndex = 1;// 重第一页加载
            dataList.clear();
            selectTab(currentTabId);
        }
        // Resume info is read again on every resume, so a status of 7 set elsewhere switches the
        // button and tip text on return. Other statuses leave the text as it was.
        AuntApplication.auntInfoBean = (AuntInfoBean) ObjectPrefs
                .getObject("auntInfoBean", getActivity());
        auntInfoBean = AuntApplication.auntInfoBean;
        if (auntInfoBean != null && auntInfoBean.getAuntResumeStatus() == 7) {
            TextView tipView = (TextView) findViewById(R.id.resume_hint);
            actionButton.setText(R.string.edit_resume);
            tipView.setText(R.string.complete_profile_arrpeal);
        }
    }
}
