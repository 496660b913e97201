/*
 * Builds the report menu screen as a fragment. It inflates the menu layout, reads the stored menu
 * permission list once, and makes a report row visible only when that row's permission id is in
 * the list. A click on a row builds a web address from the chosen host, a per-report path resource
 * and the stored user, company, token and host values. It then passes the title and address to
 * WebActivity through changeView. initView must run after inflation because every lookup goes
 * through mView, and initPermission must run before setPermissions, which reads the set it fills.
 */
package com.melrotra.erp.ui.reportform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.melrotra.erp.bean.Permission;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.BaseFragment;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.ui.WebActivity;
import com.melrotra.erp.utils.ConfigManager;
import com.melrotra.erp.utils.HyUtil;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportFormActivity extends BaseFragment implements View.OnClickListener {
    private LinearLayout line_vehicle_business, line_service, line_accessories, line_certificate_business, line_truck_loan_business,
            line_insurance_business, line_anchored_business, line_integral, line_carload;
    private TextView tv_time, tv_name, tv_title;
    /**
     * Root of the inflated layout; initView finds every row through it, so it must be assigned
     * before initView runs.
     */
    private View mView;
    //菜单权限
    private Set<Integer> permissions;

    public ReportFormActivity() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because a fragment returns its view for the framework to attach;
        // container only supplies layout parameters.
        mView = inflater.inflate(R.layout.activity_reportform, container, false);

        initView();
        return mView;
    }

    @Override
    protected void initView() {

        line_integral = (LinearLayout) mView.findViewById(R.id.line_integral);
        line_integral.setOnClickListener(this);

        line_accessories = (LinearLayout) mView.findViewById(R.id.line_accessories);
        line_accessories.setOnClickListener(this);

        line_service = (LinearLayout) mView.findViewById(R.id.line_service);
        line_service.setOnClickListener(this);

        line_carload = (LinearLayout) mView.findViewById(R.id.line_carload);
        line_carload.setOnClickListener(this);

        line_vehicle_business = (LinearLayout) mView.findViewById(R.id.line_vehicle_business);
        line_vehicle_business.setOnClickListener(this);

        line_certificate_business = (LinearLayout) mView.findViewById(R.id.line_certificate_business);
        line_certificate_business.setOnClickListener(this);

        line_anchored_business = (LinearLayout) mView.findViewById(R.id.line_anchored_business);
        line_anchored_business.setOnClickListener(this);

        line_truck_loan_business = (LinearLayout) mView.findViewById(R.id.line_truck_loan_business);
        line_truck_loan_business.setOnClickListener(this);

        line_insurance_business = (LinearLayout) mView.findViewById(R.id.line_insurance_business);
        line_insurance_business.setOnClickListener(this);

        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        tv_title.setText("报表");
        // Order matters: setPermissions reads the set that initPermission builds, and a null set
        // there means no stored permissions were found.
        initPermission();
        setPermissions();
    }

    /**
     * 权限值初始化
     */
    private void initPermission() {
        // The stored value is parsed as a JSON array of Permission objects and only their ids are
        // kept. If the string is empty the set stays null, which setPermissions treats as no
        // permissions at all.
        String data = ConfigManager.getStringValue(getActivity(), "menu_auth");
        if (HyUtil.isNoEmpty(data)) {
            List<Permission> permissionsDatas = JSON.parseArray(data, Permission.class);
            // The set is created as soon as the string is non-empty, so a stored empty array gives
            // an empty set: no toast appears and no row is made visible. Duplicate ids collapse
            // into one entry.
            permissions = new HashSet<Integer>();
            if (HyUtil.isNoEmpty(permissionsDatas)) {
                for (Permission i : permissionsDatas) {
                    LogUtil.info(Constants.LOG_TAG, i.getId() + "获取到的id");
                    permissions.add(i.getId());
                }
            }
        }
    }

    /**
     * 设置权限
     */
    private void setPermissions() {

        // A null set shows the error toast and leaves every row as the layout defines it.
        if (permissions == null){
            PromptManager.showErrorToast(getContext(),"对不起你没有相关权限,请联系管理员");
        }else{

            // Each check only sets a row to VISIBLE and never hides one, so rows whose id is
            // missing keep their layout visibility. For example, a stored list with ids 422 and
            // 423 reveals the vehicle and insurance rows and nothing else.
            if (permissions.contains(422)) {
                line_vehicle_business.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "卡车报表");
            }

            if (permissions.contains(467)) {
                line_service.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "维修报表");
            }

            if (permissions.contains(424)) {
                line_accessories.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "配件报表");
            }

            if (permissions.contains(562)) {
                line_certificate_business.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "牌证报表");
            }
            if (permissions.contains(425)) {
                line_truck_loan_business.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "车贷报表");
            }
            if (permissions.contains(423)) {
                line_insurance_business.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "保险报表");
            }

            if (permissions.contains(396)) {
                line_anchored_business.setVisibility(View.VISIBLE);
                LogUtil.info(Constants.LOG_TAG, "挂靠报表");
            }

        }
    }

    /**
     * Chooses the web host from the integer in the API_TAG string resource: values 1 to 6 map to
     * the matching h5_host resource. If the resource does not parse, the exception is printed and
     * tag stays 0. That value, like any value outside 1 to 6, falls to default and the method
     * returns null.
     */
    public String getHostPath() {
        int tag = 0;
        String data = getString(R.string.API_TAG);
        try {
            tag = Integer.valueOf(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = null;
        LogUtil.info(Constants.LOG_TAG, "访问的tag=" + tag);
        switch (tag) {
            case 1:
                url = getString(R.string.h5_host_1);
                break;
            case 2:
                url = getString(R.string.h5_host_2);
                break;
            case 3:
                url = getString(R.string.h5_host_3);
                break;
            case 4:
                url = getString(R.string.h5_host_4);
                break;
            case 5:
                url = getString(R.string.h5_host_5);
                break;
            case 6:
                url = getString(R.string.h5_host_6);
                break;

            default:
                break;
        }

        return url;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case joins the host from getHostPath with that report's path resource, adds the
        // query string in getUrlStr, and opens the page with a fixed title; ids with no case here
        // get only the base class handling.
        switch (v.getId()) {
            case R.id.line_vehicle_business:
                //卡车报表
                toNextPage("卡车总报表", getUrlStr(getHostPath() + getString(R.string.URL_CARSALES)));

                break;
            case R.id.line_service:
                //维修报表
                toNextPage("维修报表", getUrlStr(getHostPath() + getString(R.string.URL_MAINTENANCE)));
                break;
            case R.id.line_accessories:
                //配件总报表
                toNextPage("配件总报表", getUrlStr(getHostPath() + getString(R.string.URL_PARTS)));
                break;
            case R.id.line_certificate_business:
                //牌证业务
                toNextPage("牌证业务报表", getUrlStr(getHostPath() + getString(R.string.URL_LICENSE)));
                break;
            case R.id.line_truck_loan_business:
                //车贷业务
                toNextPage("车贷业务", getUrlStr(getHostPath() + getString(R.string.URL_CREDIT)));
                break;

            case R.id.line_insurance_business:
                //保险业务
                toNextPage("保险业务", getUrlStr(getHostPath() + getString(R.string.URL_INSURANCE)));
                break;
            case R.id.line_anchored_business:
                //挂靠业务报表
                toNextPage("挂靠业务报表", getUrlStr(getHostPath() + getString(R.string.URL_AFFILIATED)));
                break;
        }

    }

    /**
     * 得到H5的url整体路径
     */
    private String getUrlStr(String formateMain) {
        // The four values are read from ConfigManager on every call and inserted in order. With
        // host H and path P the result is H
        // P?login_user_id=<userId>&company_code=<companycode>&access_token=<access_token>&url_host=<url_host>.
        return String.format(formateMain + "?login_user_id=%s&company_code=%s&access_token="
                        + "%s&url_host=%s",
                ConfigManager.getStringValue(getContext(), "userId"),
                ConfigManager.getStringValue(getContext(), "companycode"),
                ConfigManager.getStringValue(getContext(), "access_token"),
                ConfigManager.getStringValue(getContext(), "url_host"));
    }

    /**
     * split takes a regular expression, so the question mark is escaped; an address with no
     * question mark is logged whole. C_FLAG and C_FLAG2 are the keys under which the title and
     * full address go to WebActivity through changeView.
     */
    private void toNextPage(String title, String url) {
        // 只记录不含参数的地址,避免把access_token写进日志
        LogUtil.info(Constants.LOG_TAG, "第一个请求地址=" + url.split("\\?")[0]);

        Bundle mbundle = new Bundle();
        mbundle.putString("C_FLAG", title);
        mbundle.putString("C_FLAG2", url);
        changeView(WebActivity.class, mbundle);
    }
}
