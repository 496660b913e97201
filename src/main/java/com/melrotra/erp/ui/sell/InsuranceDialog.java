/*
 * Dialog for choosing vehicle insurance items: three amount items with edit fields (sz, ck, jsr)
 * and five plain flags (bjmp, blx, dq, cs, zr). showData fills the controls from a key map.
 * onClick validates the checked amounts and hands a readable summary, plus a JSON map with the
 * same keys, to the ImpGetStr callback, and showInsuranceStr turns such JSON back into the same
 * summary. Checkbox listeners keep each amount field enabled only while its box is checked. Views
 * are found in initView from onCreate, so showData must run after the dialog has been created.
 */
package com.melrotra.erp.ui.sell;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.melrotra.erp.constant.Constants;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.LogUtil;
import com.melrotra.erp.utils.PromptManager;

import java.util.HashMap;
import java.util.Map;

public class InsuranceDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    /**
     * 三者保险
     */
    private EditText et_three_insurance_amount;//金额
    private CheckBox cb_three_insurance;//选择框
    /**
     * 乘客保险
     */
    private EditText et_passenger_amount;//金额
    private EditText et_passenger_seat;//座位
    private CheckBox cb_passenger;//选择框
    /**
     * 驾驶人保险
     */
    private EditText et_pilot;//金额
    private CheckBox cb_pilot;//选择框
    /**
     * 不计免赔
     */
    private CheckBox cb_deductible;//选择框
    /**
     * 玻璃险
     */
    private CheckBox cb_glass_insurance;
    /**
     * 车损
     */
    private CheckBox cb_car_damage;
    /**
     * 盗抢
     */
    private CheckBox cb_robbery;
    /**
     * 自燃
     */
    private CheckBox cb_spontaneous;

    /**
     * 确定
     */
    private Button btn_confirm;
    /**
     * Receives the summary and the JSON on confirm; when it is null the dialog just closes.
     */
    private ImpGetStr impGetStr;
    /**
     * Accumulates the entries passed to showData across calls.
     */
    private Map<String,String> map=new HashMap<>();
    /**
     * Rebuilt on each confirm: amount keys hold the typed text, and flag keys hold an empty string
     * whose presence alone marks them as chosen.
     */
    private Map<String,String> chooseMap =new HashMap<>();

    public void setImpGetStr(ImpGetStr impGetStr) {
        this.impGetStr = impGetStr;
    }

    public InsuranceDialog(Context context) {
        // Uses the MyListDialog style by default.
        super(context, R.style.MyListDialog);
    }

    public InsuranceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_insurance);

        initView();
    }

    /**
     * A key's presence, not its value, checks the matching box, and checking a box fires
     * onCheckedChanged, which enables its field. The ck value holds amount and seat joined by '*',
     * so 10*5 fills amount 10 and seat 5. Flag boxes are unchecked when their key is missing, but
     * amount boxes are then left as they were.
     */
    public void showData(Map<String,String> map){
        if(map!=null){
            this.map.putAll(map);
            if(map.get("sz")!=null){
                String sz=map.get("sz");
                et_three_insurance_amount.setText(sz);
                cb_three_insurance.setChecked(true);
            }

            if(map.get("ck")!=null){
                String ck=map.get("ck");
                cb_passenger.setChecked(true);
                String[] cks=ck.split("\\*");
                if(cks.length!=0){
                    et_passenger_amount.setText(cks[0]);
                    et_passenger_seat.setText(cks[1]);
                }
            }
            if(map.get("jsr")!=null){
                cb_pilot.setChecked(true);
                et_pilot.setText(map.get("jsr"));
            }
            cb_glass_insurance.setChecked(map.get("blx")!=null);
            cb_robbery.setChecked(map.get("dq")!=null);
            cb_car_damage.setChecked(map.get("cs")!=null);
            cb_deductible.setChecked(map.get("bjmp")!=null);
            cb_spontaneous.setChecked(map.get("zr")!=null);
        }
    }

    public void initView(){
        et_three_insurance_amount = (EditText)findViewById(R.id.et_three_insurance_amount);
        cb_three_insurance=(CheckBox)findViewById(R.id.cb_three_insurance);
        et_passenger_amount=(EditText)findViewById(R.id.et_passenger_amount);
        et_passenger_seat=(EditText)findViewById(R.id.et_passenger_seat);
        cb_passenger=(CheckBox)findViewById(R.id.cb_passenger);
        et_pilot=(EditText)findViewById(R.id.et_pilot);
        cb_pilot=(CheckBox)findViewById(R.id.cb_pilot);
        cb_deductible = (CheckBox) findViewById(R.id.cb_deductible);
        cb_glass_insurance=(CheckBox)findViewById(R.id.cb_glass_insurance);
        cb_car_damage=(CheckBox)findViewById(R.id.cb_car_damage);
        cb_robbery=(CheckBox)findViewById(R.id.cb_robbery);
        cb_spontaneous=(CheckBox)findViewById(R.id.cb_spontaneous);

        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        cb_three_insurance.setOnCheckedChangeListener(this);
        cb_passenger.setOnCheckedChangeListener(this);
        cb_pilot.setOnCheckedChangeListener(this);
        cb_deductible.setOnCheckedChangeListener(this);
        cb_glass_insurance.setOnCheckedChangeListener(this);
        cb_car_damage.setOnCheckedChangeListener(this);
        cb_robbery.setOnCheckedChangeListener(this);
        cb_spontaneous.setOnCheckedChangeListener(this);

        // Syncs each amount field with its box's current state, disabling and clearing fields
        // whose box is unchecked, since the listeners fire only on later changes.
        setCheckByBoolean(et_three_insurance_amount,cb_three_insurance.isChecked());
        setCheckByBoolean(et_pilot,cb_pilot.isChecked());
        setCheckByBoolean(et_passenger_amount,cb_passenger.isChecked());
        setCheckByBoolean(et_passenger_seat,cb_passenger.isChecked());

    }

    /**
     * Bound only to the confirm button. Each checked amount item must have text, or a toast is
     * shown and the dialog stays open. Example: sz 50 and jsr 1 with the glass box checked give
     * 三者:50万;驾驶人:1万;玻璃险 and chooseMap {sz=50, jsr=1, blx=}.
     */
    @Override
    public void onClick(View v) {
        StringBuffer stringBuffer=new StringBuffer();
        // Cleared first so items unchecked since the last confirm do not linger; an early return
        // leaves it partly filled until the next click.
        chooseMap.clear();
        if(cb_three_insurance.isChecked()){
            String three_insurance_amount = et_three_insurance_amount.getText().toString();
            if (TextUtils.isEmpty(three_insurance_amount)) {
                PromptManager.showToast(getContext(), "请输入三者保额");
                return;
            }
            chooseMap.put("sz",three_insurance_amount);
            stringBuffer.append("三者:"+three_insurance_amount+"万;");
        }

        if(cb_passenger.isChecked()){
            String passenger_amount = et_passenger_amount.getText().toString();
            String passenger_seat = et_passenger_seat.getText().toString();
            if (TextUtils.isEmpty(passenger_amount)) {
                PromptManager.showToast(getContext(), "请输入乘客保额");
                return;
            }
            if (TextUtils.isEmpty(passenger_seat)) {
                PromptManager.showToast(getContext(), "请输入乘客座位");
                return;
            }
            chooseMap.put("ck",passenger_amount+"*"+passenger_seat);
            stringBuffer.append("乘客:"+passenger_amount+"万*"+passenger_seat+"座;");
        }

        if (cb_pilot.isChecked()) {
            String pilot = et_pilot.getText().toString();
            if (TextUtils.isEmpty(pilot)) {
                PromptManager.showToast(getContext(), "请输入驾驶人保额");
                return;
            }
            chooseMap.put("jsr",pilot);
            stringBuffer.append("驾驶人:"+pilot+"万;");
        }
        if (cb_deductible.isChecked()) {
            chooseMap.put("bjmp","");
            stringBuffer.append("不计免赔;");
        }

        if (cb_glass_insurance.isChecked()) {
            chooseMap.put("blx","");
            stringBuffer.append("玻璃险;");
        }
        if (cb_robbery.isChecked()) {
            chooseMap.put("dq","");
            stringBuffer.append("盗抢;");
        }
        if (cb_car_damage.isChecked()) {
            chooseMap.put("cs","");
            stringBuffer.append("车损;");
        }
        if (cb_spontaneous.isChecked()) {
            chooseMap.put("zr","");
            stringBuffer.append("自燃;");
        }
        // Drops the trailing ';' of the last item; with nothing checked the buffer is empty and
        // the summary is an empty string.
        if(stringBuffer.length()>1){
            stringBuffer.deleteCharAt(stringBuffer.length()-1);
        }
        if (impGetStr != null) {
            impGetStr.getStrLoadData(stringBuffer.toString(), JSON.toJSON(chooseMap).toString());
        }
        LogUtil.info(Constants.LOG_TAG,"数据"+ JSON.toJSON(chooseMap));
        dismiss();
    }

    /**
     * Only the three amount boxes have fields to toggle; the flag boxes share this listener but
     * match no case.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_three_insurance:
                setCheckByBoolean(et_three_insurance_amount,isChecked);
                break;
            case R.id.cb_passenger:
                setCheckByBoolean(et_passenger_amount,isChecked);
                setCheckByBoolean(et_passenger_seat,isChecked);
                break;
            case R.id.cb_pilot:
                setCheckByBoolean(et_pilot,isChecked);
                break;
        }
    }

    /**
     * Callback for confirm: str is the readable summary, and json is chooseMap serialized by
     * fastjson.
     */
    public interface ImpGetStr{
        void getStrLoadData(String str,String json);
    }

    /**
     * Empty input gives an empty string. Otherwise the JSON object is read as a string map, and
     * each known key adds its label in the same order as onClick, so the result matches the
     * summary built when the items were chosen.
     */
    public static String showInsuranceStr(String upLoad){
        StringBuffer stringBuffer=new StringBuffer();
        String result;
        if (TextUtils.isEmpty(upLoad)) {
            return "";
        }else{
            LogUtil.info(Constants.LOG_TAG,"upLoad="+upLoad);
            Map<String,String> map=JSON.parseObject(upLoad, new TypeReference<Map<String,String>>() {}.getType());
            // Falls back to an empty map when parsing yields null, which gives an empty summary.
            if(map==null){
                map=new HashMap<String,String>();
            }
            String sz = map.get("sz");
            if (!TextUtils.isEmpty(sz)){
                stringBuffer.append("三者:"+sz+"万;");
            }

            String ck = map.get("ck");
            if (!TextUtils.isEmpty(ck)){
                String[] cks=ck.split("\\*");
                // A value of only '*' splits to an empty array, because String.split drops
                // trailing empty strings, and is shown as 0 amount and 0 seats.
                if(cks.length<=0){
                    stringBuffer.append("乘客:0万*0座;");
                }else{
                    String passenger_amount=cks[0];
                    String passenger_seat = cks[1];
                    stringBuffer.append("乘客:"+passenger_amount+"万*"+passenger_seat+"座;");
                }
            }

            String jsr = map.get("jsr");
            if (!TextUtils.isEmpty(jsr)){
                stringBuffer.append("驾驶人:"+jsr+"万;");
            }

            // Flag keys count when present, even with the empty value that onClick stores, whereas
            // the amount keys above need non-empty text.
            if (map.get("bjmp")!=null) {
                stringBuffer.append("不计免赔;");
            }
            if (map.get("blx")!=null) {
                stringBuffer.append("玻璃险;");
            }
            if (map.get("dq")!=null) {
                stringBuffer.append("盗抢;");
            }
            if (map.get("cs")!=null) {
                stringBuffer.append("车损;");
            }
            if (map.get("zr")!=null) {
                stringBuffer.append("自燃;");
            }

            if(stringBuffer.length()>1){
                stringBuffer.deleteCharAt(stringBuffer.length()-1);
            }
            result=stringBuffer.toString();
        }
        return result;
    }

    /**
     * Disabling also clears the text, so unchecking a box discards the amount typed for it.
     */
    private void setCheckByBoolean(EditText editText,boolean isOpen){
        editText.setEnabled(isOpen);
        if(!isOpen){
            editText.setText("");
        }
    }

}
