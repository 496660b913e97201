/*
 * Shows a report screen of two line graphs and four pie charts, all filled from numbers written
 * directly in this class. onCreate inflates the layout, initView binds every chart and spinner to
 * a field and registers the activity as the listener of all ten spinners, and testData then gives
 * all six charts a first data set. After that, onItemSelected picks a loader method from the
 * spinner's id and the selected position. Each loader builds fresh lists and hands them to exactly
 * one chart, replacing whatever that chart showed before. The view fields set in initView are the
 * only shared state, so initView must run before any loader.
 */
package com.melrotra.erp.ui.reportform;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melrotra.erp.ui.BaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.FittingCategorySpinner;
import com.melrotra.erp.view.SelectTimeSpinner;
import com.melrotra.erp.view.TruckBrandSpinner;
import com.melrotra.erp.view.chart.LineGraph;
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing AdapterView.OnItemSelectedListener lets a single callback pair serve every spinner
 * on the screen. initView passes this activity to each spinner, and onItemSelected tells them
 * apart by view id.
 */
public class FittingSaleReportsActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Each chart has one time spinner. Five of them are declared here and the sixth on the last
     * field line; the two line graphs also get a truck brand spinner and a fitting category
     * spinner.
     */
    private SelectTimeSpinner select_time_fitting_sale, select_time_fitting_gross_trend, select_time_brand_value, select_time_fitting_brand_profit, select_time_fitting_category_value;
    private TruckBrandSpinner truck_brand_fitting_sale, truck_brand_fitting_gross_trend;
    private FittingCategorySpinner select_category_fitting_sale, select_fitting_category_gross_trend;
    /**
     * The sale trend graph draws three series per data set and the gross trend graph draws one.
     * Both take a list of x labels and a list of point lists.
     */
    private LineGraph line_fitting_sale_trend, line_fitting_gross_trend;
    /**
     * Each pie is fed a list of four TitleValueColorEntity objects. The four colours are the same
     * and in the same order in every data set.
     */
    private PieChart pie_fitting_brand_value, pie_fitting_brand_profit, pie_fitting_category_value, pie_fitting_category_profit;
    /**
     * Declared apart from the other time spinners, but wired the same way; it drives
     * pie_fitting_category_profit.
     */
    private SelectTimeSpinner select_time_fitting_category_profit;

    /**
     * Order matters: the layout must be set before initView looks up views, and initView must fill
     * the fields before testData uses them. Otherwise the chart fields are still null when
     * testData calls their setters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitting_sale_reports);
        initView();
        testData();
    }

    /**
     * Looks up every spinner and chart in the inflated layout and stores it in a field. Each
     * spinner gets this activity as its listener, and the same three line colours are applied to
     * both line graphs.
     */
    @Override
    public void initView() {
        // Both helpers are inherited from the base activity and run before any view lookup. The
        // flags are passed exactly as shown.
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("配件销售报表");
        // Each lookup is cast to the expected view class, so an id bound to a different view type
        // in the layout throws ClassCastException here. Registering the listener right after each
        // lookup routes that spinner's selections to onItemSelected.
        select_time_fitting_sale = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_sale);
        select_time_fitting_sale.setOnItemSelectedListener(this);
        truck_brand_fitting_sale = (TruckBrandSpinner) findViewById(R.id.truck_brand_fitting_sale);
        truck_brand_fitting_sale.setOnItemSelectedListener(this);
        select_category_fitting_sale = (FittingCategorySpinner) findViewById(R.id.select_category_fitting_sale);
        select_category_fitting_sale.setOnItemSelectedListener(this);
        line_fitting_sale_trend = (LineGraph) findViewById(R.id.line_fitting_sale_trend);
        // Three colours are added in a fixed order, matching the three series that every sale
        // trend data set supplies.
        List<Integer> lineColorList = new ArrayList<>();
        lineColorList.add(Color.parseColor("#fcb35b"));
        lineColorList.add(Color.parseColor("#5386fa"));
        lineColorList.add(Color.parseColor("#fd5e54"));
        line_fitting_sale_trend.setLineColorList(lineColorList);
        select_time_fitting_gross_trend = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_gross_trend);
        select_time_fitting_gross_trend.setOnItemSelectedListener(this);
        truck_brand_fitting_gross_trend = (TruckBrandSpinner) findViewById(R.id.truck_brand_fitting_gross_trend);
        truck_brand_fitting_gross_trend.setOnItemSelectedListener(this);
        select_fitting_category_gross_trend = (FittingCategorySpinner) findViewById(R.id.select_fitting_category_gross_trend);
        select_fitting_category_gross_trend.setOnItemSelectedListener(this);
        line_fitting_gross_trend = (LineGraph) findViewById(R.id.line_fitting_gross_trend);
        // The same list instance given to the sale trend graph is passed here as well, although
        // the gross trend data sets carry only one series.
        line_fitting_gross_trend.setLineColorList(lineColorList);
        select_time_brand_value = (SelectTimeSpinner) findViewById(R.id.select_time_brand_value);
        select_time_brand_value.setOnItemSelectedListener(this);
        // Pie charts get no listener. Their content changes only through the time spinner placed
        // next to each one.
        pie_fitting_brand_value = (PieChart) findViewById(R.id.pie_fitting_brand_value);
        select_time_fitting_category_value = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_category_value);
        select_time_fitting_category_value.setOnItemSelectedListener(this);
        pie_fitting_category_value = (PieChart) findViewById(R.id.pie_fitting_category_value);
        select_time_fitting_brand_profit = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_brand_profit);
        select_time_fitting_brand_profit.setOnItemSelectedListener(this);
        pie_fitting_brand_profit = (PieChart) findViewById(R.id.pie_fitting_brand_profit);
        select_time_fitting_category_profit = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_category_profit);
        select_time_fitting_category_profit.setOnItemSelectedListener(this);
        pie_fitting_category_profit = (PieChart) findViewById(R.id.pie_fitting_category_profit);
    }

    /**
     * Dispatches first on the id of the spinner that fired, then on the selected position, and
     * calls one loader. Every branch rewrites a whole chart, so selections on different spinners
     * for the same chart are not combined; the most recent one decides what is shown.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Time spinner for the sale trend: position 0 loads 12 points per series, position 1 loads
        // 3, and position 2 loads 30. A position with no case matched leaves the chart unchanged,
        // because no switch here has a default branch.
        if (parent.getId() == R.id.select_time_fitting_sale) {
            switch (position) {
                case 0:
                    testDataSaleYear();
                    break;
                case 1:
                    testDataSaleJidu();
                    break;
                case 2:
                    testDataSaleMonth();
                    break;
            }
        } else if (parent.getId() == R.id.truck_brand_fitting_sale) {
            // Truck brand spinner for the sale trend: position 0 loads the Leibie1 set (first
            // total 13599) and position 1 loads the Leibie2 set (first total 10300). Both are
            // 12-point sets, whatever the time spinner shows.
            switch (position) {
                case 0:
                    testDataSaleYearLeibie1();
                    break;
                case 1:
                    testDataSaleYearLeibie2();
                    break;
            }
        } else if (parent.getId() == R.id.select_category_fitting_sale) {
            // The category spinner uses the reverse mapping of the truck brand spinner: position 0
            // loads Leibie2 and position 1 loads Leibie1.
            switch (position) {
                case 0:
                    testDataSaleYearLeibie2();
                    break;
                case 1:
                    testDataSaleYearLeibie1();
                    break;
            }
        } else if (parent.getId() == R.id.select_time_fitting_gross_trend) {
            // Gross trend time spinner: position 0 gives 12 labels, position 1 gives labels 10 to
            // 12 with 3 points, and position 2 gives 30 labels and points.
            switch (position) {
                case 0:
                    testDataMaoLilv1();
                    break;
                case 1:
                    testDataMaoLilv2();
                    break;
                case 2:
                    testDataMaoLilvMonth();
                    break;
            }
        } else if (parent.getId() == R.id.truck_brand_fitting_gross_trend) {
            // Truck brand spinner for the gross trend maps position 0 to testDataMaoLilv3 and
            // position 1 to testDataMaoLilv1. The category spinner below uses the reverse order.
            switch (position) {
                case 0:
                    testDataMaoLilv3();
                    break;
                case 1:
                    testDataMaoLilv1();
                    break;
            }
        } else if (parent.getId() == R.id.select_fitting_category_gross_trend) {
            switch (position) {
                case 0:
                    testDataMaoLilv1();
                    break;
                case 1:
                    testDataMaoLilv3();
                    break;
            }
        } else if (parent.getId() == R.id.select_time_brand_value) {
            switch (position) {
                case 0:
                    testDataPieBrandYear();
                    break;
                case 1:
                    testDataPieBrandJidu();
                    break;
                case 2:
                    testDataPieBrandMonth();
                    break;
            }
        } else if (parent.getId() == R.id.select_time_fitting_brand_profit) {
            switch (position) {
                case 0:
                    testDataliruanBrandYear();
                    break;
                case 1:
                    testDataliruanBrandjidu();
                    break;
                case 2:
                    testDataliruanBrandMonth();
                    break;
            }
        } else if (parent.getId() == R.id.select_time_fitting_category_value) {
            switch (position) {
                case 0:
                    testDataLeibieValueYear();
                    break;
                case 1:
                    testDataLeibieValuejidu();
                    break;
                case 2:
                    testDataLeibieValueMonth();
                    break;
            }
        } else if (parent.getId() == R.id.select_time_fitting_category_profit) {
            switch (position) {
                case 0:
                    testDatalirunLeibieYear();
                    break;
                case 1:
                    testDatalirunLeibiejidu();
                    break;
                case 2:
                    testDatalirunLeibieMonth();
                    break;
            }
        }
    }

    /**
     * Nothing is cleared when a spinner loses its selection; every chart keeps the data it last
     * received.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Loads a 12-label set into the sale trend graph and replaces its points with three new
     * series. The first series is the total of the other two at each index; for example, at label
     * 01, 6395.3 + 3904.7 = 10300.
     */
    private void testDataSaleYearLeibie2() {
        List<String> titleXList = new ArrayList<>();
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

        // The labels are set before the points, so the x axis already holds the 12 new labels when
        // the series arrive.
        line_fitting_sale_trend.setTitleXList(titleXList);

        // The outer list holds the series in order. Each inner list has 12 values, one for each
        // label.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(10300f);
        pointInList.add(9850f);
        pointInList.add(8345f);
        pointInList.add(11034f);
        pointInList.add(13100f);
        pointInList.add(12560f);
        pointInList.add(9830f);
        pointInList.add(14562f);
        pointInList.add(11864f);
        pointInList.add(12431f);
        pointInList.add(8905f);
        pointInList.add(14675f);
        pointLists.add(pointInList);

        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(6395.3f);
        pointInList1.add(6890.4f);
        pointInList1.add(5150.7f);
        pointInList1.add(6700.4f);
        pointInList1.add(9580.8f);
        pointInList1.add(8920.1f);
        pointInList1.add(6322.1f);
        pointInList1.add(9908.7f);
        pointInList1.add(6090.5f);
        pointInList1.add(7490.2f);
        pointInList1.add(5100.4f);
        pointInList1.add(10194.1f);
        pointLists.add(pointInList1);

        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(3904.7f);
        pointInList2.add(2959.6f);
        pointInList2.add(3194.3f);
        pointInList2.add(4333.6f);
        pointInList2.add(3519.2f);
        pointInList2.add(3639.9f);
        pointInList2.add(3507.9f);
        pointInList2.add(4653.3f);
        pointInList2.add(5773.5f);
        pointInList2.add(4940.8f);
        pointInList2.add(3804.6f);
        pointInList2.add(4480.9f);
        pointLists.add(pointInList2);
        line_fitting_sale_trend.setPointList(pointLists);
    }

    /**
     * Loads the 12-label Leibie1 sale set into the sale trend graph. As in Leibie2, the first
     * series is the sum of the other two; at label 01, 9723.8 + 3875.2 = 13599.
     */
    private void testDataSaleYearLeibie1() {
        List<String> titleXList = new ArrayList<>();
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
        line_fitting_sale_trend.setTitleXList(titleXList);
        // The three series are added in order: the total first, then the two parts.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(13599f);
        pointInList.add(12600f);
        pointInList.add(11230f);
        pointInList.add(12456f);
        pointInList.add(14560f);
        pointInList.add(15730f);
        pointInList.add(10890f);
        pointInList.add(11240f);
        pointInList.add(13211f);
        pointInList.add(14543f);
        pointInList.add(12311f);
        pointInList.add(20824f);
        pointLists.add(pointInList);
        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(9723.8f);
        pointInList1.add(7384.5f);
        pointInList1.add(7813.1f);
        pointInList1.add(8890.3f);
        pointInList1.add(9004f);
        pointInList1.add(9055.5f);
        pointInList1.add(7312.5f);
        pointInList1.add(7654.3f);
        pointInList1.add(6905.6f);
        pointInList1.add(10300.4f);
        pointInList1.add(8890.3f);
        pointInList1.add(15414.3f);
        pointLists.add(pointInList1);
        // The third series holds the part that, added to the second, gives the first; at label 12,
        // 15414.3 + 5409.7 = 20824.
        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(3875.2f);
        pointInList2.add(5215.5f);
        pointInList2.add(3416.9f);
        pointInList2.add(3565.7f);
        pointInList2.add(5556f);
        pointInList2.add(6674.5f);
        pointInList2.add(3577.5f);
        pointInList2.add(3585.7f);
        pointInList2.add(6305.4f);
        pointInList2.add(4242.6f);
        pointInList2.add(3420.7f);
        pointInList2.add(5409.7f);

        pointLists.add(pointInList2);
        line_fitting_sale_trend.setPointList(pointLists);
    }

    /**
     * Loads the 12-label combined set into the sale trend graph. Each value here is the sum of the
     * matching values in the Leibie1 and Leibie2 sets; at label 01, 13599 + 10300 = 23899 for the
     * first series, and 9723.8 + 6395.3 = 16119.1 for the second.
     */
    private void testDataSaleYear() {
        List<String> titleXList = new ArrayList<>();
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
        line_fitting_sale_trend.setTitleXList(titleXList);
        // The same rule holds here as in the other sale sets: the first series equals the second
        // plus the third; at label 01, 16119.1 + 7779.9 = 23899.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(23899f);
        pointInList.add(22450f);
        pointInList.add(19575f);
        pointInList.add(23490f);
        pointInList.add(27660f);
        pointInList.add(28290f);
        pointInList.add(20720f);
        pointInList.add(25802f);
        pointInList.add(25075f);
        pointInList.add(26974f);
        pointInList.add(21216f);
        pointInList.add(35499f);
        pointLists.add(pointInList);
        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(16119.1f);
        pointInList1.add(14274.9f);
        pointInList1.add(12963.8f);
        pointInList1.add(15590.7f);
        pointInList1.add(18584.8f);
        pointInList1.add(17975.6f);
        pointInList1.add(13634.6f);
        pointInList1.add(17563f);
        pointInList1.add(12996.1f);
        pointInList1.add(17790.6f);
        pointInList1.add(13990.7f);
        pointInList1.add(25608.4f);
        pointLists.add(pointInList1);
        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(7779.9f);
        pointInList2.add(8175.1f);
        pointInList2.add(6611.2f);
        pointInList2.add(7899.3f);
        pointInList2.add(9075.2f);
        pointInList2.add(10314.4f);
        pointInList2.add(7085.4f);
        pointInList2.add(8239f);
        pointInList2.add(12078.9f);
        pointInList2.add(9183.4f);
        pointInList2.add(7225.3f);
        pointInList2.add(9890.6f);
        pointLists.add(pointInList2);
        line_fitting_sale_trend.setPointList(pointLists);
    }

    /**
     * Shows only labels 10, 11 and 12, with three points per series. Those points are the last
     * three values of each series in testDataSaleYear; for the first series they are 26974, 21216
     * and 35499.
     */
    private void testDataSaleJidu() {
        List<String> titleXList = new ArrayList<>();
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        line_fitting_sale_trend.setTitleXList(titleXList);
        // Every series has exactly as many points as there are labels (3), and the first still
        // equals the sum of the other two; 17790.6 + 9183.4 = 26974.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(26974f);
        pointInList.add(21216f);
        pointInList.add(35499f);
        pointLists.add(pointInList);

        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(17790.6f);
        pointInList1.add(13990.7f);
        pointInList1.add(25608.4f);
        pointLists.add(pointInList1);

        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(9183.4f);
        pointInList2.add(7225.3f);
        pointInList2.add(9890.6f);
        pointLists.add(pointInList2);
        line_fitting_sale_trend.setPointList(pointLists);
    }

    /**
     * Gives all six charts their first content when the activity is created. It calls the two
     * 30-day loaders, then sets 12-label data on both line graphs and four-slice data on all four
     * pies.
     */
    private void testData() {
        List<String> titleXList = new ArrayList<>();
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
        // This 12-label list is shared below by both line graphs: it is set on the sale trend
        // graph here and again later, and passed to the gross trend graph.
        line_fitting_sale_trend.setTitleXList(titleXList);
        // These two calls set 30 labels and points on both line graphs. The steps below then set
        // new labels and points on the same two graphs, so what remains after onCreate is the
        // 12-point data from this method.
        testDataSaleMonth();
        testDataMaoLilvMonth();

        // Three series of 12 values, matching the three colours set in initView.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();

        pointInList.add(300F);
        pointInList.add(350F);
        pointInList.add(480F);
        pointInList.add(590F);
        pointInList.add(810F);
        pointInList.add(730F);
        pointInList.add(950F);
        pointInList.add(980F);
        pointInList.add(890F);
        pointInList.add(1110F);
        pointInList.add(920F);
        pointInList.add(941F);
        pointLists.add(pointInList);

        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(220F);
        pointInList1.add(250F);
        pointInList1.add(380F);
        pointInList1.add(490F);
        pointInList1.add(510F);
        pointInList1.add(530F);
        pointInList1.add(750F);
        pointInList1.add(780F);
        pointInList1.add(790F);
        pointInList1.add(810F);
        pointInList1.add(850F);
        pointInList1.add(890F);
        pointLists.add(pointInList1);

        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(220F);
        pointInList2.add(350F);
        pointInList2.add(480F);
        pointInList2.add(500F);
        pointInList2.add(540F);
        pointInList2.add(590F);
        pointInList2.add(770F);
        pointInList2.add(800F);
        pointInList2.add(850F);
        pointInList2.add(880F);
        pointInList2.add(990F);
        pointInList2.add(1000F);
        pointLists.add(pointInList2);
        // The sale trend graph receives its labels again right before its points, replacing the 30
        // labels that testDataSaleMonth set.
        line_fitting_sale_trend.setTitleXList(titleXList);
        line_fitting_sale_trend.setPointList(pointLists);


        // The gross trend graph gets the same 12 labels and a percent y unit, replacing the
        // 30-label set from testDataMaoLilvMonth.
        line_fitting_gross_trend.setTitleXList(titleXList);
        line_fitting_gross_trend.setyUnit("%");
        // A single series of 12 values, the same shape as testDataMaoLilv1 and testDataMaoLilv3.
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();
        pointInList3.add(3F);
        pointInList3.add(4F);
        pointInList3.add(6F);
        pointInList3.add(5F);
        pointInList3.add(4F);
        pointInList3.add(2F);
        pointInList3.add(7.6f);
        pointInList3.add(8.2f);
        pointInList3.add(3f);
        pointInList3.add(10f);
        pointInList3.add(5F);
        pointInList3.add(6f);
        pointLists1.add(pointInList3);

        line_fitting_gross_trend.setPointList(pointLists1);

        // Each entry takes a title string, a float value and a colour int. The titles here are
        // empty strings, and the four colours follow the order used by every pie loader.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("", 10f, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20f, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30f, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40f, Color.parseColor("#4c9c24")));
        pie_fitting_brand_value.setData(datas);

        // The brand profit pie starts with values 20, 30, 60 and 40, in the same colour order.
        List<TitleValueColorEntity> datas1 = new ArrayList<>();
        datas1.add(new TitleValueColorEntity("", 20f, Color.parseColor("#fcb35b")));
        datas1.add(new TitleValueColorEntity("", 30f, Color.parseColor("#5386fa")));
        datas1.add(new TitleValueColorEntity("", 60f, Color.parseColor("#fd5e54")));
        datas1.add(new TitleValueColorEntity("", 40f, Color.parseColor("#4c9c24")));
        pie_fitting_brand_profit.setData(datas1);

        // The category value pie starts with values 18, 25, 60 and 55.
        List<TitleValueColorEntity> datas2 = new ArrayList<>();
        datas2.add(new TitleValueColorEntity("", 18f, Color.parseColor("#fcb35b")));
        datas2.add(new TitleValueColorEntity("", 25f, Color.parseColor("#5386fa")));
        datas2.add(new TitleValueColorEntity("", 60f, Color.parseColor("#fd5e54")));
        datas2.add(new TitleValueColorEntity("", 55f, Color.parseColor("#4c9c24")));
        pie_fitting_category_value.setData(datas2);

        // The category profit pie starts with values 26, 30, 40 and 60. Like the other pies, it
        // keeps this data until its time spinner is changed.
        List<TitleValueColorEntity> datas3 = new ArrayList<>();
        datas3.add(new TitleValueColorEntity("", 26f, Color.parseColor("#fcb35b")));
        datas3.add(new TitleValueColorEntity("", 30f, Color.parseColor("#5386fa")));
        datas3.add(new TitleValueColorEntity("", 40f, Color.parseColor("#fd5e54")));
        datas3.add(new TitleValueColorEntity("", 60f, Color.parseColor("#4c9c24")));
        pie_fitting_category_profit.setData(datas3);
    }


    /**
     * Replaces the gross trend graph with 12 labels and a single 12-value series, and sets the y
     * unit to percent. The time spinner's position 0 and the category spinner's position 0 both
     * load it.
     */
    private void testDataMaoLilv1() {
        List<String> titleXList = new ArrayList<>();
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
        List<String> lineTitleList = new ArrayList<>();
        List<Integer> lineColorList = new ArrayList<>();
        line_fitting_gross_trend.setTitleXList(titleXList);
        // Each gross trend loader sets the percent unit itself, so the unit does not depend on
        // which loader ran first.
        line_fitting_gross_trend.setyUnit("%");
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();
        pointInList3.add(61F);
        pointInList3.add(43F);
        pointInList3.add(62F);
        pointInList3.add(65F);
        pointInList3.add(37F);
        pointInList3.add(41F);
        pointInList3.add(55F);
        pointInList3.add(47F);
        pointInList3.add(95F);
        pointInList3.add(66f);
        pointInList3.add(75F);
        pointInList3.add(44F);
        pointLists1.add(pointInList3);

        line_fitting_gross_trend.setPointList(pointLists1);
    }

    /**
     * Same shape as testDataMaoLilv1 (12 labels, one series, percent unit) with other values. The
     * truck brand spinner's position 0 and the category spinner's position 1 load it.
     */
    private void testDataMaoLilv3() {
        List<String> titleXList = new ArrayList<>();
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
        List<String> lineTitleList = new ArrayList<>();
        List<Integer> lineColorList = new ArrayList<>();
        line_fitting_gross_trend.setTitleXList(titleXList);
        line_fitting_gross_trend.setyUnit("%");
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();
        pointInList3.add(60F);
        pointInList3.add(46F);
        pointInList3.add(68F);
        pointInList3.add(75F);
        pointInList3.add(37F);
        pointInList3.add(41F);
        pointInList3.add(50F);
        pointInList3.add(42F);
        pointInList3.add(90F);
        pointInList3.add(76f);
        pointInList3.add(55F);
        pointInList3.add(94F);
        pointLists1.add(pointInList3);

        line_fitting_gross_trend.setPointList(pointLists1);
    }

    /**
     * The shortest gross trend set: labels 10, 11 and 12 with three values (41, 38, 35). It is
     * loaded only by position 1 of the gross trend time spinner.
     */
    private void testDataMaoLilv2() {
        List<String> titleXList = new ArrayList<>();
        titleXList.add("10");
        titleXList.add("11");
        titleXList.add("12");
        List<String> lineTitleList = new ArrayList<>();
        List<Integer> lineColorList = new ArrayList<>();
        line_fitting_gross_trend.setTitleXList(titleXList);
        line_fitting_gross_trend.setyUnit("%");
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();
        pointInList3.add(41F);
        pointInList3.add(38F);
        pointInList3.add(35F);
        pointLists1.add(pointInList3);

        // One series of three values replaces whatever series the graph held, whether that was 12
        // or 30 points.
        line_fitting_gross_trend.setPointList(pointLists1);
    }


    /**
     * Fills the brand value pie with four entries. Each entry has a text title, a float value and
     * one of the four shared colours in fixed order.
     */
    private void testDataPieBrandYear() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("1123404.00元", 1023404F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("560758.00元", 500758F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("438573.00元", 408573F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("847583.00元", 807583F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_value.setData(datas);
    }

    /**
     * Same four-entry form as the Year loader, for position 1 of the brand value time spinner.
     */
    private void testDataPieBrandJidu() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("328412.00元", 308409F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("148753.00元", 108703F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("98076.00元", 98000F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("256748.00元", 206700F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_value.setData(datas);
    }

    /**
     * Same four-entry form, for position 2 of the brand value time spinner.
     */
    private void testDataPieBrandMonth() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("102372.00元", 112372F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("65893.00元", 60893F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("45832.00元", 40832F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("69808.00元", 60808F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_value.setData(datas);
    }

    /**
     * Fills the brand profit pie with four entries for position 0 of its time spinner. The entry
     * order and colours match the brand value pie.
     */
    private void testDataliruanBrandYear() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("163194.00元", 153194F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("137456.00元", 137456F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("356445.00元", 336445F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("850443.00元", 820443F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_profit.setData(datas);
    }

    /**
     * Four brand profit entries for position 1 of the brand profit time spinner.
     */
    private void testDataliruanBrandjidu() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("67809.00元", 63809F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("43570.00元", 41570F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("163560.00元", 153560F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("350089.00元", 350089F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_profit.setData(datas);
    }

    /**
     * Four brand profit entries for position 2 of the brand profit time spinner.
     */
    private void testDataliruanBrandMonth() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("45320.00元", 44320F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("21090.00元", 22090F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("57643.00元", 56643F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("156467.00元", 136467F, Color.parseColor("#4c9c24")));
        pie_fitting_brand_profit.setData(datas);
    }

    /**
     * Fills the category value pie with four entries for position 0 of its time spinner. The
     * values carry decimal parts, written as float literals.
     */
    private void testDataLeibieValueYear() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("393191.40元", 363191.4F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("196265.30元", 136265.3F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("153500.55元", 143500.55F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("296654.05元", 299654.06F, Color.parseColor("#4c9c24")));
        pie_fitting_category_value.setData(datas);
    }

    /**
     * Four category value entries for position 1 of the category value time spinner.
     */
    private void testDataLeibieValuejidu() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("114944.20元", 104944.2F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("52063.55元", 53063.55F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("34326.60元", 33326.60F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("89861.80元", 86861.80F, Color.parseColor("#4c9c24")));
        pie_fitting_category_value.setData(datas);
    }

    /**
     * Four category value entries for position 2 of the category value time spinner.
     */
    private void testDataLeibieValueMonth() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("35830.2元", 31830.2F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("23062.55元", 26062.55F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("16041.20元", 17041.20F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("24432.80元", 20432.80F, Color.parseColor("#4c9c24")));
        pie_fitting_category_value.setData(datas);
    }

    /**
     * Fills the category profit pie with four entries for position 0 of its time spinner, in the
     * shared colour order.
     */
    private void testDatalirunLeibieYear() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("62013.72元", 60013.72F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("52233.28元", 50233.28F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("135449.10元", 125449.10F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("323168.34元", 333168.34F, Color.parseColor("#4c9c24")));
        pie_fitting_category_profit.setData(datas);
    }

    /**
     * Four category profit entries for position 1 of the category profit time spinner.
     */
    private void testDatalirunLeibiejidu() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("25767.42元", 27767.42F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("16556.60元", 15556.60F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("62152.80元", 60152.80F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("133033.82元", 163033.81F, Color.parseColor("#4c9c24")));
        pie_fitting_category_profit.setData(datas);
    }

    /**
     * Four category profit entries for position 2 of the category profit time spinner. These
     * titles are plain numbers, with nothing appended after the digits.
     */
    private void testDatalirunLeibieMonth() {
        List<String> titleXList = new ArrayList<>();
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("17221.6", 18221.6F, Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("8014.2", 8614.2F, Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("21904.34", 20904.34F, Color.parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("59457.46", 58457.46F, Color.parseColor("#4c9c24")));
        pie_fitting_category_profit.setData(datas);
    }


    /**
     * Loads 30 labels ("01" to "30") and three series of 30 values into the sale trend graph. As
     * in the 12-point sets, the first series is the sum of the other two; at label 01, 922.26 +
     * 327.74 = 1250.
     */
    private void testDataSaleMonth() {
        List<String> titleXList = new ArrayList<>();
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
        line_fitting_sale_trend.setTitleXList(titleXList);
        // Every inner list must reach 30 entries to line up with the 30 labels added above.
        List<List<Float>> pointLists = new ArrayList<>();
        List<Float> pointInList = new ArrayList<>();
        pointInList.add(1250f);
        pointInList.add(983f);
        pointInList.add(684f);
        pointInList.add(1239f);
        pointInList.add(1198f);
        pointInList.add(1309f);
        pointInList.add(1012f);
        pointInList.add(349f);
        pointInList.add(548f);
        pointInList.add(2139f);
        pointInList.add(836f);
        pointInList.add(1178f);
        pointInList.add(1398f);
        pointInList.add(1086f);
        pointInList.add(2532f);
        pointInList.add(580f);
        pointInList.add(995f);
        pointInList.add(1293f);
        pointInList.add(989f);
        pointInList.add(1233f);
        pointInList.add(1517f);
        pointInList.add(1160f);
        pointInList.add(1901f);
        pointInList.add(1617f);
        pointInList.add(1588f);
        pointInList.add(1131f);
        pointInList.add(885f);
        pointInList.add(546f);
        pointInList.add(1128f);
        pointInList.add(1195f);
        pointLists.add(pointInList);
        // Second series; added to the third at the same index, it gives the first, for example
        // 812.14 + 170.86 = 983 at label 02.
        List<Float> pointInList1 = new ArrayList<>();
        pointInList1.add(922.26f);
        pointInList1.add(812.14f);
        pointInList1.add(485.83f);
        pointInList1.add(856.4f);
        pointInList1.add(886.99f);
        pointInList1.add(938.10f);
        pointInList1.add(723.54f);
        pointInList1.add(268.59f);
        pointInList1.add(391.83f);
        pointInList1.add(1590.05f);
        pointInList1.add(635.49f);
        pointInList1.add(878.85f);
        pointInList1.add(1113.50f);
        pointInList1.add(799.26f);
        pointInList1.add(1654.55f);
        pointInList1.add(413.61f);
        pointInList1.add(761.69f);
        pointInList1.add(907.81f);
        pointInList1.add(672.74f);
        pointInList1.add(806.79f);
        pointInList1.add(1101.58f);
        pointInList1.add(838.84f);
        pointInList1.add(1570.94f);
        pointInList1.add(1236.32f);
        pointInList1.add(1109.11f);
        pointInList1.add(702.57f);
        pointInList1.add(535.28f);
        pointInList1.add(304.50f);
        pointInList1.add(819.34f);
        pointInList1.add(869.94f);
        pointLists.add(pointInList1);
        List<Float> pointInList2 = new ArrayList<>();
        pointInList2.add(327.74f);
        pointInList2.add(170.86f);
        pointInList2.add(198.17f);
        pointInList2.add(382.6f);
        pointInList2.add(311.01f);
        pointInList2.add(370.9f);
        pointInList2.add(288.46f);
        pointInList2.add(80.41f);
        pointInList2.add(156.17f);
        pointInList2.add(548.95f);
        pointInList2.add(200.51f);
        pointInList2.add(299.15f);
        pointInList2.add(284.50f);
        pointInList2.add(286.74f);
        pointInList2.add(877.45f);
        pointInList2.add(166.39f);
        pointInList2.add(233.31f);
        pointInList2.add(385.19f);
        pointInList2.add(316.26f);
        pointInList2.add(426.21f);
        pointInList2.add(415.42f);
        pointInList2.add(321.16f);
        pointInList2.add(330.06f);
        pointInList2.add(380.68f);
        pointInList2.add(478.89f);
        pointInList2.add(428.43f);
        pointInList2.add(349.72f);
        pointInList2.add(241.50f);
        pointInList2.add(308.66f);
        pointInList2.add(325.06f);
        pointLists.add(pointInList2);
        line_fitting_sale_trend.setPointList(pointLists);
    }

    /**
     * Loads 30 labels and a single 30-value series into the gross trend graph, with the percent
     * unit. testData calls it, and position 2 of the gross trend time spinner loads it.
     */
    private void testDataMaoLilvMonth() {
        List<String> titleXList = new ArrayList<>();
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
        line_fitting_gross_trend.setTitleXList(titleXList);

        line_fitting_gross_trend.setyUnit("%");
        // A single series, as in the other gross trend loaders, but with 30 values to match the 30
        // labels.
        List<List<Float>> pointLists1 = new ArrayList<>();
        List<Float> pointInList3 = new ArrayList<>();

        pointInList3.add(69F);
        pointInList3.add(46F);
        pointInList3.add(68F);
        pointInList3.add(85F);
        pointInList3.add(67F);
        pointInList3.add(70F);
        pointInList3.add(60F);
        pointInList3.add(52F);
        pointInList3.add(82F);
        pointInList3.add(77F);
        pointInList3.add(55f);
        pointInList3.add(88F);
        pointInList3.add(60F);
        pointInList3.add(66F);
        pointInList3.add(78F);
        pointInList3.add(65F);
        pointInList3.add(57F);
        pointInList3.add(69F);
        pointInList3.add(66F);
        pointInList3.add(82F);
        pointInList3.add(70F);
        pointInList3.add(70f);
        pointInList3.add(35F);
        pointInList3.add(54F);
        pointInList3.add(60F);
        pointInList3.add(40F);
        pointInList3.add(95F);
        pointInList3.add(86F);
        pointInList3.add(65F);
        pointInList3.add(80F);
        pointLists1.add(pointInList3);

        line_fitting_gross_trend.setPointList(pointLists1);
    }

}
