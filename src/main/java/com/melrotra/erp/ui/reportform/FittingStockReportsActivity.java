/*
 * Shows three stock pie charts and swaps a chart's slice data when a spinner selection changes.
 * onCreate looks up every view in initView, then gives all three charts starting values in
 * testData. After that, onItemSelected is shared by six spinners and routes each selection, by the
 * spinner's view id and position, to one fixed-value method. That method builds a fresh four-entry
 * list and hands it to a chart's setData. Every dataset uses the same four colors in the same
 * order, so a slice position keeps its color across selections.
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
import com.melrotra.erp.view.chart.PieChart;
import com.melrotra.erp.view.chart.TitleValueColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 库存报表
 */
public class FittingStockReportsActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener {
    /**
     * The data methods redraw these charts. pie_fitting_stock_ages is driven by
     * truck_brand_fitting_stock and select_category_fitting_stock, pie_brand_fitting_stock by
     * select_brand_fitting_stock_ratio, and pie_stock_fitting_category by
     * select_category_fitting_stock_ratio.
     */
    private PieChart pie_fitting_stock_ages, pie_brand_fitting_stock,
            pie_stock_fitting_category;
    /**
     * Both time spinners register this activity as listener, but onItemSelected has no branch for
     * their ids, so choosing a time leaves every chart as it is.
     */
    private SelectTimeSpinner select_time_fitting_stock_ratio,
            select_time_fitting_cagegory_stock_ratio;// 选择时间
    /**
     * select_brand_fitting_stock_ratio is declared as a FittingCategorySpinner; its four handled
     * positions feed pie_brand_fitting_stock.
     */
    private FittingCategorySpinner select_category_fitting_stock,
            select_brand_fitting_stock_ratio;// 配件类别
    /**
     * select_category_fitting_stock_ratio is declared as a TruckBrandSpinner; its five handled
     * positions feed pie_stock_fitting_category.
     */
    private TruckBrandSpinner truck_brand_fitting_stock,
            select_category_fitting_stock_ratio;// 车型品牌

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitting_stock_reports);
        // initView must run before testData, because the data methods dereference the chart
        // fields, which stay null until findViewById assigns them; reversing the order would throw
        // a NullPointerException.
        initView();
        testData();
    }

    @Override
    public void initView() {
        loadingBottonView();
        hideBottomBtn(false, true, true);
        setTitle("配件库存报表");
        // Each cast assumes the layout declares that id with the matching view class; a mismatch
        // throws ClassCastException while the activity is being created.
        truck_brand_fitting_stock = (TruckBrandSpinner) findViewById(R.id.truck_brand_fitting_stock);
        truck_brand_fitting_stock.setOnItemSelectedListener(this);

        select_category_fitting_stock = (FittingCategorySpinner) findViewById(R.id.select_category_fitting_stock);
        select_category_fitting_stock.setOnItemSelectedListener(this);
        pie_fitting_stock_ages = (PieChart) findViewById(R.id.pie_fitting_stock_ages);

        select_time_fitting_stock_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_stock_ratio);
        select_time_fitting_stock_ratio.setOnItemSelectedListener(this);
        select_brand_fitting_stock_ratio = (FittingCategorySpinner) findViewById(R.id.select_brand_fitting_stock_ratio);
        select_brand_fitting_stock_ratio.setOnItemSelectedListener(this);
        pie_brand_fitting_stock = (PieChart) findViewById(R.id.pie_brand_fitting_stock);

        select_time_fitting_cagegory_stock_ratio = (SelectTimeSpinner) findViewById(R.id.select_time_fitting_cagegory_stock_ratio);
        select_time_fitting_cagegory_stock_ratio
                .setOnItemSelectedListener(this);
        select_category_fitting_stock_ratio = (TruckBrandSpinner) findViewById(R.id.select_category_fitting_stock_ratio);
        select_category_fitting_stock_ratio.setOnItemSelectedListener(this);
        pie_stock_fitting_category = (PieChart) findViewById(R.id.pie_stock_fitting_category);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        // One listener serves every spinner, so it dispatches on parent.getId(). An id or position
        // with no matching case falls through silently and the chart keeps its last data.
        if (parent.getId() == R.id.truck_brand_fitting_stock) {
            // Positions 0, 1 and 2 call testDataStockBrand, testDataStockBrand1 and
            // testDataStockBrand3, all of which write to pie_fitting_stock_ages.
            switch (position) {
                case 0:
                    testDataStockBrand();
                    break;
                case 1:
                    testDataStockBrand1();
                    break;
                case 2:
                    testDataStockBrand3();
                    break;

            }
        } else if (parent.getId() == R.id.select_category_fitting_stock) {
            // This spinner also redraws pie_fitting_stock_ages, so whichever of the two spinners
            // changed last decides what that chart shows.
            switch (position) {
                case 0:
                    testDataStockBrand4();
                    break;
                case 1:
                    testDataStockBrand5();
                    break;
                case 2:
                    testDataStockBrand6();
                    break;

            }
        } else if (parent.getId() == R.id.select_brand_fitting_stock_ratio) {
            // Each of the four positions has its own dataset for pie_brand_fitting_stock; any
            // higher position is ignored.
            switch (position) {
                case 0:
                    testDataBrandPie();
                    break;
                case 1:
                    testDataBrandPie1();
                    break;
                case 2:
                    testDataBrandPie2();
                    break;
                case 3:
                    testDataBrandPie3();
                    break;

            }
        } else if (parent.getId() == R.id.select_category_fitting_stock_ratio) {
            // Five positions share three datasets: position 3 repeats position 1 and position 4
            // repeats position 0, so picking 4 shows the same 403901.1 slice as picking 0.
            switch (position) {
                case 0:
                    testDataCategorydPie();
                    break;
                case 1:
                    testDataCategorydPie1();
                    break;
                case 2:
                    testDataCategorydPie2();
                    break;
                case 3:
                    testDataCategorydPie1();
                    break;
                case 4:
                    testDataCategorydPie();
                    break;

            }
        }

    }

    /**
     * Nothing is cleared when the selection goes empty, so each chart keeps whatever data it last
     * received.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /** 测试数据 */
    private void testDataStockBrand() {
        // Each title repeats its value as text with a 元 suffix, so the label keeps two decimals
        // even though the float only holds the nearest representable value; 94316.67f, for
        // example, is not stored exactly.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("94316.67元", 94316.67f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("108464.17元", 108464.17f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("84894.11元", 84894.11f, Color
                .parseColor("#fd5e54")));
        // The int literal 113180 widens to the float 113180.0, which matches the hand-written
        // label.
        datas.add(new TitleValueColorEntity("113180.0元", 113180,
                Color.parseColor("#4c9c24")));

        pie_fitting_stock_ages.setData(datas);
    }

    /** 测试数据 */
    private void testDataStockBrand1() {
        // Same four-slice shape and colors as testDataStockBrand, with smaller amounts; the list
        // is new, so nothing from the previous selection carries over.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("26464.07元", 26464.07f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("30433.68元", 30433.68f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("23817.66元", 23817.66f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("31756.88元", 31756.88f, Color
                .parseColor("#4c9c24")));

        pie_fitting_stock_ages.setData(datas);
    }

    /** 测试数据 */
    private void testDataStockBrand3() {
        // These four values are identical to those in testDataStockBrand6, so position 2 of either
        // age-chart spinner produces the same chart.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("16568.74元", 16568.74f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("19054.05元", 19054.05f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("14911.87元", 14911.87f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("19882.49元", 19882.49f, Color
                .parseColor("#4c9c24")));

        pie_fitting_stock_ages.setData(datas);
    }

    /** 测试数据 */
    private void testDataStockBrand4() {
        // Reached only from position 0 of select_category_fitting_stock.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("25094.69元", 25094.69f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("28858.89元", 28858.89f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("22585.22元", 22585.22f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("30113.63元", 30113.63f, Color
                .parseColor("#4c9c24")));
        pie_fitting_stock_ages.setData(datas);
    }

    /** 测试数据 */
    private void testDataStockBrand5() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("26189.17元", 26189.17f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("30117.55元", 30117.55f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("23579.36元", 23579.36f, Color
                .parseColor("#fd5e54")));
        // 31427f has no fraction, so its title writes out .00 by hand to match the two-decimal
        // labels around it.
        datas.add(new TitleValueColorEntity("31427.00元", 31427f,
                Color.parseColor("#4c9c24")));
        pie_fitting_stock_ages.setData(datas);
    }

    /** 测试数据 */
    private void testDataStockBrand6() {
        // Reached from position 2 of select_category_fitting_stock; its values match
        // testDataStockBrand3.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("16568.74元", 16568.74f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("19054.05元", 19054.05f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("14911.87元", 14911.87f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("19882.49元", 19882.49f, Color
                .parseColor("#4c9c24")));
        pie_fitting_stock_ages.setData(datas);
    }

    private void testData() {
        // Starting data shown before any selection. The titles are empty strings, and the values
        // 10, 20, 30 and 40 sum to 100.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("", 10f, Color
                .parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("", 20f, Color
                .parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("", 30f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("", 40f, Color
                .parseColor("#4c9c24")));
        pie_fitting_stock_ages.setData(datas);

        // 配件品牌库存占比
        List<TitleValueColorEntity> datas1 = new ArrayList<>();
        // The brand chart's starting values, 20, 30, 60 and 40, sum to 150 and are passed to
        // setData as given.
        datas1.add(new TitleValueColorEntity("", 20f, Color
                .parseColor("#fcb35b")));
        datas1.add(new TitleValueColorEntity("", 30f, Color
                .parseColor("#5386fa")));
        datas1.add(new TitleValueColorEntity("", 60f, Color
                .parseColor("#fd5e54")));
        datas1.add(new TitleValueColorEntity("", 40f, Color
                .parseColor("#4c9c24")));

        pie_brand_fitting_stock.setData(datas1);
        // 配件类别库存占比
        List<TitleValueColorEntity> datas2 = new ArrayList<>();
        // The category chart's starting values, 18, 25, 60 and 55, sum to 158.
        datas2.add(new TitleValueColorEntity("", 18f, Color
                .parseColor("#fcb35b")));
        datas2.add(new TitleValueColorEntity("", 25f, Color
                .parseColor("#5386fa")));
        datas2.add(new TitleValueColorEntity("", 60f, Color
                .parseColor("#fd5e54")));
        datas2.add(new TitleValueColorEntity("", 55f, Color
                .parseColor("#4c9c24")));

        pie_stock_fitting_category.setData(datas2);
    }

    /**
     * 配件品牌库存占比 - 测试数据
     */
    private void testDataBrandPie() {
        // The largest brand dataset: the four values sum to 1382013.19, so the first slice,
        // 456901.10, is about 33 percent of the total.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("456901.10元", 456901.10f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("389520.88元", 389520.88f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("292140.66元", 292140.66f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("243450.55元", 243450.55f, Color
                .parseColor("#4c9c24")));

        pie_brand_fitting_stock.setData(datas);
    }

    /**
     * 配件品牌库存占比 - 测试数据
     */
    private void testDataBrandPie1() {
        // Position 1 of select_brand_fitting_stock_ratio. The second slice, 78722.96, is the
        // largest here, unlike position 0, where the first slice leads.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("68403.70元", 68403.70f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("78722.96元", 78722.96f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("59042.22元", 59042.22f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("49201.85元", 49201.85f, Color
                .parseColor("#4c9c24")));

        pie_brand_fitting_stock.setData(datas);
    }

    /**
     * 配件品牌库存占比 - 测试数据
     */
    private void testDataBrandPie2() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("129534.20元", 129534.20f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("135627.36元", 135627.36f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("101720.52元", 101720.52f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("84767.10元", 84767.10f, Color
                .parseColor("#4c9c24")));

        pie_brand_fitting_stock.setData(datas);
    }

    /**
     * 配件品牌库存占比 - 测试数据
     */
    private void testDataBrandPie3() {
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("126753.40元", 126753.40f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("151402.72元", 151402.72f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("76052.04元", 76052.04f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("63376.70元", 63376.70f, Color
                .parseColor("#4c9c24")));

        pie_brand_fitting_stock.setData(datas);
    }

    /**
     * 配件库存占比 - 测试数据
     */
    private void testDataCategorydPie() {
        // Unlike every other dataset, these titles have no 元 suffix, and 403901.10f is labelled
        // "403901.1" with one decimal.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("403901.1", 403901.10f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("389520.88", 389520.88f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("292140.66", 292140.66f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("243450.55", 243450.55f, Color
                .parseColor("#4c9c24")));

        pie_stock_fitting_category.setData(datas);
    }

    /**
     * 配件库存占比 - 测试数据
     */
    private void testDataCategorydPie1() {
        // Reached from positions 1 and 3 of select_category_fitting_stock_ratio.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("62209.80元", 62209.80f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("73767.84元", 73767.84f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("55325.88元", 55325.88f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("46104.90元", 46104.90f, Color
                .parseColor("#4c9c24")));

        pie_stock_fitting_category.setData(datas);
    }

    /**
     * 配件库存占比 - 测试数据
     */
    private void testDataCategorydPie2() {
        // Only position 2 reaches this dataset. Its last three entries equal those of
        // testDataBrandPie1; only the first value differs, 58403.70 against 68403.70.
        List<TitleValueColorEntity> datas = new ArrayList<>();
        datas.add(new TitleValueColorEntity("58403.70元", 58403.70f,
                Color.parseColor("#fcb35b")));
        datas.add(new TitleValueColorEntity("78722.96元", 78722.96f,
                Color.parseColor("#5386fa")));
        datas.add(new TitleValueColorEntity("59042.22元", 59042.22f, Color
                .parseColor("#fd5e54")));
        datas.add(new TitleValueColorEntity("49201.85元", 49201.85f, Color
                .parseColor("#4c9c24")));

        pie_stock_fitting_category.setData(datas);
    }
}
