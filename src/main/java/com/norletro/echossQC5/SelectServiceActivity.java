/*
 * Product selection screen. On creation it initializes the Echoss SDK with service code QCAPP51
 * and sends EQ1010 with that code as svcCd, showing a progress popup. The response goes to
 * SelectServiceActivity$4. The list view shows serviceList through ServiceAdapter, which reads the
 * activity's list directly and builds one row per entry. A settings popup changes the global
 * AppConst.STAMP_COUNT, and the settings button, the reload button and the back press each use
 * their own listener class.
 */
package com.norletro.echossQC5;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norletro.echossQC5.ui.PopupDialog;
import com.norletro.echossQC5.ui.PopupDialog$1;
import com.nortadex.echosdk.EchossManager;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 점검할 제품(도장) 선택 화면
 */
public class SelectServiceActivity extends CommonActivity
{
    /**
     * Used both for the SDK initialization and as svcCd in the EQ1010 request.
     */
    public static final String SERVICE_CODE = "QCAPP51";

    /**
     * The adapter reads this list directly, so after the list changes the adapter must be notified
     * for the rows to update.
     */
    private ArrayList<ServiceInfo> serviceList = new ArrayList<ServiceInfo>();
    private ServiceAdapter serviceAdapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_service);

        serviceAdapter = new ServiceAdapter(this);
        ((ListView) findViewById(R.id.serviceListView)).setAdapter(serviceAdapter);
        findViewById(R.id.settingButton).setOnClickListener(new SelectServiceActivity$1(this));
        findViewById(R.id.reloadButton).setOnClickListener(new SelectServiceActivity$2(this));

        // The SDK is initialized before the first EQ1010 request is sent, using the flags false
        // and DEV_MODE, with SelectServiceActivity$3 as its listener.
        EchossManager.initEchossLib(this, SERVICE_CODE, false, AppConst.DEV_MODE, new SelectServiceActivity$3(this));
        reqEQ1010();
    }

    // EQ1010 : 제품 목록 조회
    public void reqEQ1010()
    {
        ArrayList<SimpleEntry> pairs = new ArrayList<SimpleEntry>();
        pairs.add(new SimpleEntry("svcCd", SERVICE_CODE));
        // reqData prefixes the path with AppConst.SERVER_URL, and true shows the progress popup
        // while waiting.
        reqData("/prdt/EQ1010.action", pairs, true, new SelectServiceActivity$4(this));
    }

    public ArrayList<ServiceInfo> getServiceList()
    {
        return serviceList;
    }

    public ServiceAdapter getServiceAdapter()
    {
        return serviceAdapter;
    }

    // 설정 팝업 : 도장 찍는 횟수 변경
    public void showSetting()
    {
        // The field accepts numbers only and starts with the current count.
        final EditText countEdit = new EditText(this);
        countEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        countEdit.setText(String.valueOf(AppConst.STAMP_COUNT));

        new PopupDialog.Builder(this)
                .setMessage(getString(R.string.msg_stamp_count))
                .setContentView(countEdit)
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        String count = countEdit.getText().toString();
                        // Only a positive number replaces STAMP_COUNT. An empty field or "0"
                        // leaves the current value in place.
                        if (count.length() > 0 && Integer.parseInt(count) > 0)
                            AppConst.STAMP_COUNT = Integer.parseInt(count);
                        // The popup closes whether or not the value was accepted.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.btn_cancel), new PopupDialog$1())
                .create()
                .show();
    }

    @Override
    public void onBackPressed()
    {
        finishOnSecondBack(new SelectServiceActivity$5(this));
    }

    /**
     * One product from the EQ1010 response. getString throws JSONException when any of the four
     * keys is missing.
     */
    public class ServiceInfo
    {
        public String serviceName;
        public String stampRegion;
        public String stampType;
        public String stepType;

        public ServiceInfo(JSONObject json) throws JSONException
        {
            serviceName = json.getString("prdtNm");
            stampRegion = json.getString("regionCd");
            stampType = json.getString("stpTyp");
            stepType = json.getString("stepTyp");
        }
    }

    /**
     * The class is static, so it reaches the list through the activity it was built with.
     */
    public static class ServiceAdapter extends BaseAdapter
    {
        public final SelectServiceActivity activity;

        public ServiceAdapter(SelectServiceActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public int getCount()
        {
            return activity.serviceList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return activity.serviceList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The position serves as the id, since rows carry no other id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A row the list view passes back is reused, and a new one is inflated only when none
            // is given.
            if (convertView == null)
                convertView = activity.getLayoutInflater().inflate(R.layout.item_service, parent, false);

            ServiceInfo info = activity.serviceList.get(position);
            ((TextView) convertView.findViewById(R.id.serviceNameView)).setText(info.serviceName);
            ((TextView) convertView.findViewById(R.id.serviceTypeView)).setText(info.stampRegion + " / " + info.stampType + " / " + info.stepType);
            // A new listener carrying this row's info is set on every call, so a reused row never
            // keeps the previous item's listener.
            convertView.setOnClickListener(new SelectServiceActivity$ServiceAdapter$1(this, info));
            return convertView;
        }
    }
}
