/*
 * Shows a purchase report screen with one line graph and two pie charts, all filled from numbers
 * written into the code. onCreate binds the views in initView, then calls testDataTrendMonth and
 * testData, and testData makes the last setter calls on the graph. Four spinners share this
 * activity as their listener. onItemSelected tells them apart by view ID and, for each position,
 * either calls a trend method that replaces the graph's labels and three series, or builds a new
 * four-slice list for one pie. Every trend method supplies exactly three series, each as long as
 * its label list.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.TruckBrandSpinner;
import com.melrotra.erp.view.chart.LineGraph;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the item-selected listener for all four spinners, so every selection on this
 * screen goes through one onItemSelected that routes by the spinner's view ID.
 */
public class FittingPurchaseReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Each view field is bound once in initView and then used without null checks by
     * onItemSelected and every data method, so initView must run before any of them. The layout
     * must contain each ID with the matching view type, or the cast or the first call on the
     * result fails.
     */
    private SelectTimeSpinner select_time_fitting_purchase_trend;
    private TruckBrandSpinner truck_fitting_purchas_trend;
    private LineGraph line_fitting_purchase_trend;
    private SelectTimeSpinner select_time_fitting_purchase_brand_ratio;
    private PieChart pie_fitting_brand_purchase;
    private SelectTimeSpinner select_time_fitting_purchase_category_ratio;
    private PieChart pie_fitting_category_purchase;

    /**
     * Order matters here. The views must be bound before any data method touches them. testData
     * runs after testDataTrendMonth, so the graph's last setter calls in onCreate carry testData's
     * twelve-point series with labels 01 to 12, not the thirty-point set. Both pies get their
     * first data only from testData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitting_purchase_reports);
        initView();
        testDataTrendMonth();
        testData();
    }
    /**
     * Calls the BaseActivity bottom-bar helpers first, then binds each chart and spinner. Only the
     * spinners get a listener; the charts are only written to, by onItemSelected and the data
     * methods.
     */
    public void initView(){
        loadingBottonView();
        hideBottomBtn(false,true,true);

        setTitle("配件采购报表");
        select_time_fitting_purchase_trend=(SelectTimeSpinner)findViewById(R.id.select_time_fitting_purchase_trend);
        select_time_fitting_purchase_trend.setOnItemSelectedListener(this);

        truck_fitting_purchas_trend=(TruckBrandSpinner)findViewById(R.id.truck_fitting_purchas_trend);
        truck_fitting_purchas_trend.setOnItemSelectedListener(this);

        line_fitting_purchase_trend=(LineGraph)findViewById(R.id.line_fitting_purchase_trend);
        // Three colours for the graph, matching the three series that every trend method below
        // supplies.
        List<Integer> lineColorList=new ArrayList<>();
        lineColorList.add(Color.parseColor("#fcb35b"));
        lineColorList.add(Color.parseColor("#5386fa"));
        lineColorList.add(Color.parseColor("#fd5e54"));
        line_fitting_purchase_trend.setLineColorList(lineColorList);

        // Each ratio spinner drives only its own pie, bound right after it.
        select_time_fitting_purchase_brand_ratio=(SelectTimeSpinner)findViewById(R.id.select_time_fitting_purchase_brand_ratio);
        select_time_fitting_purchase_brand_ratio.setOnItemSelectedListener(this);
        pie_fitting_brand_purchase=(PieChart)findViewById(R.id.pie_fitting_brand_purchase);

        select_time_fitting_purchase_category_ratio=(SelectTimeSpinner)findViewById(R.id.select_time_fitting_purchase_category_ratio);
        select_time_fitting_purchase_category_ratio.setOnItemSelectedListener(this);
        pie_fitting_category_purchase = (PieChart) findViewById(R.id.pie_fitting_category_purchase);
    }

    /**
     * Dispatches on parent.getId() because one listener serves four spinners. For the trend
     * spinners, the position picks which data method redraws the shared line graph. For the ratio
     * spinners, it picks one of three fixed four-slice sets. Positions outside the listed cases,
     * and views with other IDs, leave every chart unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Shared by all branches, but each case assigns a new ArrayList before filling it, so this
        // class never modifies a list after handing it to a pie's setData.
        List<TitleValueColorEntity> datas;
        // Time spinner. Position 0 loads the twelve-point set (labels 01 to 12), position 1 the
        // three-point set (labels 10 to 12), and position 2 the thirty-point set (labels 01 to
        // 30).
        if(parent.getId()==R.id.select_time_fitting_purchase_trend){
            switch (position){
                case 0:
                    testDataTrendYear();
                    break;
                case 1:
                    testDataTrendjidu();
                    break;
                case 2:
                    testDataTrendMonth();
                    break;
            }
        }else if(parent.getId()==R.id.truck_fitting_purchas_trend){
            switch (position){
                case 0:
                    testDataTrendBrandYear();
                    break;
                case 1:
                    testDataTrendYear();
                    break;
            }
        }else if(parent.getId()==R.id.select_time_fitting_purchase_brand_ratio){
            switch (position){
                case 0:
                    datas=new ArrayList<>();
                    datas.add(new TitleValueColorEntity("2256397.50元",2256397.50f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("676919.25元",676919.25f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("902559.00元",902559f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("451279.50元",451279.50f,Color.parseColor("#4c9c24")));
                    pie_fitting_brand_purchase.setData(datas);
                    break;
                case 1:
                    datas=new ArrayList<>();
                    // A float cannot hold every cent at this size: near 600000 one float step is
                    // 0.0625, so 616869.70f is stored as 616869.6875. The title string still keeps
                    // the exact amount.
                    datas.add(new TitleValueColorEntity("616869.70元",616869.70f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("185060.91元",185060.91f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("246747.88元",246747.88f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("123373.94元",123373.94f,Color.parseColor("#4c9c24")));
                    pie_fitting_brand_purchase.setData(datas);
                    break;
                case 2:
                    datas=new ArrayList<>();
                    datas.add(new TitleValueColorEntity("239092.40元",239092.40f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("71727.72元",71727.72f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("95636.96元",95636.96f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("47818.48元",47818.48f,Color.parseColor("#4c9c24")));
                    pie_fitting_brand_purchase.setData(datas);
                    break;
            }
        }else if(parent.getId()==R.id.select_time_fitting_purchase_category_ratio){
            switch (position){
                case 0:
                    datas=new ArrayList<>();
                    datas.add(new TitleValueColorEntity("578740.80元",578740.80f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("429958.90元",429958.90f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("668795.20元",668795.20f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("578902.60元",578902.60f,Color.parseColor("#4c9c24")));
                    pie_fitting_category_purchase.setData(datas);
                    break;
                case 1:
                    datas=new ArrayList<>();
                    datas.add(new TitleValueColorEntity("156000.40元",156000.40f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("115300.50元",115300.50f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("189500.60元",189500.60f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("156068.20元",156068.20f,Color.parseColor("#4c9c24")));
                    pie_fitting_category_purchase.setData(datas);
                    break;
                case 2:
                    datas=new ArrayList<>();
                    datas.add(new TitleValueColorEntity("78500.80元",78500.80f,Color.parseColor("#fcb35b")));
                    datas.add(new TitleValueColorEntity("35700.60元",35700.60f,Color.parseColor("#5386fa")));
                    datas.add(new TitleValueColorEntity("59560.50元",59560.50f,Color.parseColor("#fd5e54")));
                    datas.add(new TitleValueColorEntity("65330.50元",65330.50f,Color.parseColor("#4c9c24")));
                    pie_fitting_category_purchase.setData(datas);
                    break;
            }
        }
    }

    /**
     * Does nothing, so when a spinner reports no selection the charts keep whatever data they were
     * last given.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Twelve labels, 01 to 12, and three series of twelve points each. As in every trend method,
     * the label count and each series length are equal.
     */
    private void testDataTrendYear(){
        List<String> titleXList=new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        line_fitting_purchase_trend.setTitleXList(titleXList);

        // pointInList is reassigned to a new ArrayList after each add rather than cleared, because
        // clearing would empty the list already stored in pointLists and leave every series
        // sharing one list.
        List<List<Float>> pointLists=new ArrayList<>();
        List<Float> pointInList=new ArrayList<>();
        pointInList.add(81186.46f);
        pointInList.add(43316.42f);
        pointInList.add(139414.67f);
        pointInList.add(192991.17f);
        pointInList.add(178863.61f);
        pointInList.add(145954.38f);
        pointInList.add(132401.40f);
        pointInList.add(111825.34f);
        pointInList.add(171631.45f);
        pointInList.add(97463f);
        pointInList.add(103541.94f);
        pointInList.add(150117.70f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(47551.85f);
        pointInList.add(33749.90f);
        pointInList.add(94304.14f);
        pointInList.add(111067f);
        pointInList.add(65179.59f);
        pointInList.add(74743.68f);
        pointInList.add(41003.54f);
        pointInList.add(54119.38f);
        pointInList.add(93825.40f);
        pointInList.add(30542.68f);
        pointInList.add(27940.24f);
        pointInList.add(43981.17f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(33634.61f);
        pointInList.add(9566.52f);
        pointInList.add(45110.53f);
        pointInList.add(81924.17f);
        pointInList.add(113684.02f);
        pointInList.add(71210.7f);
        pointInList.add(91397.87f);
        pointInList.add(57705.96f);
        pointInList.add(77806.05f);
        pointInList.add(66920.32f);
        pointInList.add(75601.70f);
        pointInList.add(106136.53f);
        pointLists.add(pointInList);
        line_fitting_purchase_trend.setPointList(pointLists);
    }

    /**
     * Takes the last three points of each series from testDataTrendYear, with labels 10, 11 and
     * 12. For example, this first series, 97463, 103541.94 and 150117.70, matches that method's
     * points 10 to 12.
     */
    private void testDataTrendjidu(){
        List<String> titleXList=new ArrayList<>();
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        line_fitting_purchase_trend.setTitleXList(titleXList);

        List<List<Float>> pointLists=new ArrayList<>();
        List<Float> pointInList=new ArrayList<>();
        pointInList.add(97463f);
        pointInList.add(103541.94f);
        pointInList.add(150117.70f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(30542.68f);
        pointInList.add(27940.24f);
        pointInList.add(43981.17f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(66920.32f);
        pointInList.add(75601.70f);
        pointInList.add(106136.53f);
        pointLists.add(pointInList);
        line_fitting_purchase_trend.setPointList(pointLists);
    }

    /**
     * Startup data: twelve labels and three series of small round values for the graph, then a
     * first data set for both pies, which onItemSelected later replaces.
     */
    private void testData(){
        List<String> titleXList=new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        line_fitting_purchase_trend.setTitleXList(titleXList);

        List<List<Float>> pointLists=new ArrayList<>();
        List<Float> pointInList=new ArrayList<>();
        pointInList.add(300f);
        pointInList.add(350f);
        pointInList.add(480f);
        pointInList.add(590f);
        pointInList.add(810f);
        pointInList.add(730f);
        pointInList.add(950f);
        pointInList.add(980f);
        pointInList.add(890f);
        pointInList.add(1110f);
        pointInList.add(920f);
        pointInList.add(941f);
        pointLists.add(pointInList);

        pointInList=new ArrayList<>();
        pointInList.add(220f);
        pointInList.add(250f);
        pointInList.add(380f);
        pointInList.add(490f);
        pointInList.add(510f);
        pointInList.add(530f);
        pointInList.add(750f);
        pointInList.add(780f);
        pointInList.add(790f);
        pointInList.add(810f);
        pointInList.add(850f);
        pointInList.add(890f);
        pointLists.add(pointInList);

        pointInList=new ArrayList<>();
        pointInList.add(220f);
        pointInList.add(350f);
        pointInList.add(480f);
        pointInList.add(500f);
        pointInList.add(540f);
        pointInList.add(590f);
        pointInList.add(770f);
        pointInList.add(800f);
        pointInList.add(850f);
        pointInList.add(880f);
        pointInList.add(990f);
        pointInList.add(1000f);
        pointLists.add(pointInList);

        line_fitting_purchase_trend.setPointList(pointLists);

        // Titles here are empty strings, unlike the spinner-driven sets. The int weights widen to
        // float. The brand weights sum to 100, so each equals its percent of the total; for
        // example, 30 is 30%.
        List<TitleValueColorEntity> datas=new ArrayList<>();
        datas.add(new TitleValueColorEntity("",10,Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("",20,Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("",30,Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("",40,Color.parseColor("#4c9c24")));
        pie_fitting_brand_purchase.setData(datas);

        // The category weights sum to 150, so the slice of 60 is 40% of the total.
        datas=new ArrayList<>();
        datas.add(new TitleValueColorEntity("",20,Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("",30,Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("",60,Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("",40,Color.parseColor("#4c9c24")));
        pie_fitting_category_purchase.setData(datas);
    }

    /**
     * Uses the same labels as testDataTrendYear. The third series is identical to that method's
     * third. Each point of the first two series differs from that method's by 0, 10000 or 20000 in
     * either direction; for example, 81186.46 there against 91186.46 here.
     */
    private void testDataTrendBrandYear(){
        List<String> titleXList=new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        line_fitting_purchase_trend.setTitleXList(titleXList);

        List<List<Float>> pointLists=new ArrayList<>();
        List<Float> pointInList=new ArrayList<>();
        pointInList.add(91186.46f);
        pointInList.add(53316.42f);
        pointInList.add(129414.67f);
        pointInList.add(192991.17f);
        pointInList.add(188863.61f);
        pointInList.add(135954.38f);
        pointInList.add(142401.40f);
        pointInList.add(91825.34f);
        pointInList.add(161631.45f);
        pointInList.add(107463f);
        pointInList.add(113541.94f);
        pointInList.add(160117.70f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(57551.85f);
        pointInList.add(43749.90f);
        pointInList.add(84304.14f);
        pointInList.add(111067f);
        pointInList.add(75179.59f);
        pointInList.add(64743.68f);
        pointInList.add(51003.54f);
        pointInList.add(34119.38f);
        pointInList.add(83825.40f);
        pointInList.add(40542.68f);
        pointInList.add(37940.24f);
        pointInList.add(53981.17f);
        pointLists.add(pointInList);
        pointInList=new ArrayList<>();
        pointInList.add(33634.61f);
        pointInList.add(9566.52f);
        pointInList.add(45110.53f);
        pointInList.add(81924.17f);
        pointInList.add(113684.02f);
        pointInList.add(71210.7f);
        pointInList.add(91397.87f);
        pointInList.add(57705.96f);
        pointInList.add(77806.05f);
        pointInList.add(66920.32f);
        pointInList.add(75601.70f);
        pointInList.add(106136.53f);
        pointLists.add(pointInList);
        line_fitting_purchase_trend.setPointList(pointLists);
    }

    /**
     * Thirty labels, 01 to 30, and three series of thirty points each, with smaller values than
     * the twelve-point sets. onCreate calls it, and so does time-spinner position 2.
     */
    private void testDataTrendMonth(){
        List<String> titleXList=new ArrayList<>();
        titleXList.add("01");
        titleXList.add("02");
        titleXList.add("03");
        titleXList.add("04");
        titleXList.add("05");
        titleXList.add("06");
        titleXList.add("07");
        titleXList.add("08");
        titleXList.add("09");
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        titleXList.add("13");
        titleXList.add("14");
        titleXList.add("15");
        titleXList.add("16");
        titleXList.add("17");
        titleXList.add("18");
        titleXList.add("19");
        titleXList.add("20");
        titleXList.add("21");
        titleXList.add("22");
        titleXList.add("23");
        titleXList.add("24");
        titleXList.add("25");
        titleXList.add("26");
        titleXList.add("27");
        titleXList.add("28");
        titleXList.add("29");
        titleXList.add("30");
        line_fitting_purchase_trend.setTitleXList(titleXList);

        // Keep each of these three series at thirty points to match the thirty labels above, as
        // every other trend method keeps its counts equal.
        List<List<Float>> pointLists=new ArrayList<>();
        List<Float> pointInList=new ArrayList<>();
        pointInList.add(3039.54f);
        pointInList.add(1777.214f);
        pointInList.add(4313f);
        pointInList.add(6433.039f);
        pointInList.add(6295.45f);
        pointInList.add(4531.81f);
        pointInList.add(4746.71f);
        pointInList.add(3060.84f);
        pointInList.add(5387.71f);
        pointInList.add(3582.10f);
        pointInList.add(3784.73f);
        pointInList.add(4100f);
        pointInList.add(3180f);
        pointInList.add(3462f);
        pointInList.add(6350f);
        pointInList.add(5495f);
        pointInList.add(4528f);
        pointInList.add(3940f);
        pointInList.add(4272.30f);
        pointInList.add(7098f);
        pointInList.add(5310f);
        pointInList.add(4254f);
        pointInList.add(6310f);
        pointInList.add(3699f);
        pointInList.add(4926f);
        pointInList.add(3928f);
        pointInList.add(4405f);
        pointInList.add(5997f);
        pointInList.add(3599f);
        pointInList.add(5500f);
        pointLists.add(pointInList);

        pointInList=new ArrayList<>();
        pointInList.add(1918.4f);
        pointInList.add(1458.33f);
        pointInList.add(2810.138f);
        pointInList.add(3702.23f);
        pointInList.add(2505.98f);
        pointInList.add(2158.12f);
        pointInList.add(1700.11f);
        pointInList.add(1137.31f);
        pointInList.add(2794.18f);
        pointInList.add(1351.42f);
        pointInList.add(1264.67f);
        pointInList.add(1800f);
        pointInList.add(1612f);
        pointInList.add(1893f);
        pointInList.add(2783f);
        pointInList.add(2631f);
        pointInList.add(1897f);
        pointInList.add(1937f);
        pointInList.add(1896f);
        pointInList.add(3525f);
        pointInList.add(2766f);
        pointInList.add(2355f);
        pointInList.add(2688f);
        pointInList.add(1766f);
        pointInList.add(2937f);
        pointInList.add(1898f);
        pointInList.add(1968f);
        pointInList.add(3020f);
        pointInList.add(1599f);
        pointInList.add(3000f);
        pointLists.add(pointInList);

        pointInList=new ArrayList<>();
        pointInList.add(1121.1537f);
        pointInList.add(318.884f);
        pointInList.add(1503f);
        pointInList.add(2730.8057f);
        pointInList.add(3789.4673f);
        pointInList.add(2373.69f);
        pointInList.add(3046.5957f);
        pointInList.add(1923.532f);
        pointInList.add(2593.535f);
        pointInList.add(2230.6772f);
        pointInList.add(2520.0566f);
        pointInList.add(2300f);
        pointInList.add(1568f);
        pointInList.add(1569f);
        pointInList.add(3567f);
        pointInList.add(2864f);
        pointInList.add(2631f);
        pointInList.add(2003f);
        pointInList.add(2376.3f);
        pointInList.add(3573f);
        pointInList.add(2544f);
        pointInList.add(1899f);
        pointInList.add(3622f);
        pointInList.add(1933f);
        pointInList.add(1989f);
        pointInList.add(2030f);
        pointInList.add(2437f);
        pointInList.add(2977f);
        pointInList.add(2000f);
        pointInList.add(2500f);
        pointLists.add(pointInList);

        line_fitting_purchase_trend.setPointList(pointLists);
    }
}
