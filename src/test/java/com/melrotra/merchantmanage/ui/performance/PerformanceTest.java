/*
 * Tests the performance sub-app by opening PerformanceMainActivity, tapping one of its rows and
 * checking the screen that opens. Most checks flatten a screen into one string with texts(), which
 * joins every TextView's text with '|' in depth-first order and builds each ListView row from its
 * adapter. pick() chooses an entry from the filter popup shown last, and answered() checks that a
 * request reached StandIn with a "params" form field and that no toast appeared.
 */
package com.melrotra.merchantmanage.ui.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrotra.erp.JobTest;
import com.melrotra.merchantmanage.R;
import com.melrotra.stub.server.StandIn;

import org.junit.Test;
import org.robolectric.Robolectric;


/** The performance sub-app (PerformanceMainActivity and the screens it opens). */
public class PerformanceTest extends JobTest {

    /** Opens the sub-app's main screen (with the user id it is given) and taps one of its rows. */
    private <T extends Activity> T main(int row) throws Exception {
        Bundle b = new Bundle();
        // C_FLAG "1" goes in the Bundle under "bundle", the same way the sell screens receive
        // their extras.
        b.putString("C_FLAG", "1");
        Activity main = open(PerformanceMainActivity.class, new Intent().putExtra("bundle", b));
        click(main, row);
        // follow returns the screen the tapped row opened, typed as T.
        return follow(main);
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        texts(v, b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // Each TextView's text is followed by '|', so an empty text shows up as "||" in the
        // expected strings.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        // ListView is tested before ViewGroup because it is also a ViewGroup. Its rows come from
        // the adapter, so every position counts, headers included, not only the children laid out.
        if (v instanceof ListView) {
            ListView lv = (ListView) v;
            // A new row view is built for each position with a null convertView, so a recycled
            // view never hides a row.
            for (int i = 0; i < lv.getAdapter().getCount(); i++) texts(lv.getAdapter().getView(i, null, lv), b);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Picks an entry of the filter popup the screen shows now. */
    private void pick(int position) throws InterruptedException {
        // The popup shown last is taken, so pick must follow the click that opened it.
        PopupWindow pop = shadowOf((Application) ctx).getLatestPopupWindow();
        ListView lv = findList(pop.getContentView());
        // performItemClick gets a null view and uses the position as the id; position 1 picks the
        // entry after the first.
        lv.performItemClick(null, position, position);
        idle();
    }

    private static ListView findList(View v) {
        // Search is depth-first and returns the first ListView found, or null when the tree holds
        // none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    /** The sub-app's request reached the stand-in (its params come as the form field "params") and no failure was shown. */
    private void answered() throws Exception {
        assertTrue(StandIn.lastParams().containsKey("params"));
        assertNull(toast());
    }

    @Test
    public void myWageShowsItsPartsAndOpensTheirDetails() throws Exception {
        Activity wage = main(R.id.rl_mywage);
        // The wage screen asks for the month 2016-05, which the heading then shows as 2016年05月.
        assertEquals("2016-05", StandIn.lastParams().get("queryDate"));
        assertEquals(View.VISIBLE, wage.findViewById(R.id.line_wagebottom).getVisibility());
        assertTrue(screen(wage).contains("我的工资|选择人员|2016年05月|岗位奖金|岗位提成|绩效系数|奖金|补贴|其他|"));
        click(wage, R.id.layout_post_bonuses);
        // Each detail row flattens to item name, amount, unit, count and total, as in 100.0 × 2 =
        // 200.0 for the second item.
        assertTrue(screen(follow(wage)).contains("全勤奖|100.0|元／月|1|100.0|设计奖|100.0|元／次|2|200.0|"));
        click(wage, R.id.layout_coefficient);
        assertTrue(screen(follow(wage)).contains("销售业绩系数|50|分|1.5|"));
        click(wage, R.id.layout_bonus);
        assertTrue(screen(follow(wage)).contains("操作系数|300.0|2015-11-15|"));
    }

    @Test
    public void theStandardScreensShowTheStandInsRows() throws Exception {
        // Both standard screens are compared with the row count of the mm_commission table.
        int rows = StandIn.records("mm_commission").size();
        ListView bonus = main(R.id.rl_bonus).findViewById(R.id.lv_performance_standard);
        assertEquals(rows, bonus.getAdapter().getCount());
        ListView commission = main(R.id.rl_ticheng).findViewById(R.id.lv_standard);
        assertEquals(rows, commission.getAdapter().getCount());
        // The flattened list starts with its header texts, so the header views are counted among
        // the adapter's positions.
        assertTrue(texts(commission).startsWith("提成标准|序号|项目|单价|单位|"));
    }

    @Test
    public void choosingAPersonSearchesByName() throws Exception {
        Activity wage = main(R.id.rl_mywage);
        click(wage, R.id.merchant_btn_close_search);
        Activity choose = follow(wage);
        answered();
        // People are grouped under their initial letter, each followed by name and department.
        assertTrue(screen(choose).contains("A|Alin|市场部-市场专员|B|白敬亭|运营部-运营经理|C|成龙|"));
        type(choose, R.id.merchant_edit_search, "成");
        idle();
        // After typing one character and idling, the list must end with the one matching group and
        // row.
        assertTrue(screen(choose).endsWith("C|成龙|技术部-web研发|"));
        ListView people = choose.findViewById(R.id.mysearchbarlistview);
        // The last adapter position is the single matching person; the click goes to the row's
        // linelayout.
        people.getAdapter().getView(people.getAdapter().getCount() - 1, null, people).findViewById(R.id.linelayout).performClick();
        assertEquals("成龙", toast());
        // a turn of the device re-creates the screen and its fragments
        Robolectric.buildActivity(PerformanceChoosePersonActivity.class).setup().recreate();
    }

    @Test
    public void theWageReportFiltersByDepartmentAndOpensAPersonsWage() throws Exception {
        Activity report = main(R.id.rl_wage_report);
        ListView rows = report.findViewById(R.id.lv_wage);
        // Unfiltered, the report holds 12 rows; picking popup entry 1 narrows it to the 5 rows of
        // that department.
        assertEquals(12, rows.getAdapter().getCount());
        click(report, R.id.tv_department);
        pick(1);
        assertEquals("维修事业部", text(report, R.id.tv_department));
        assertEquals(5, rows.getAdapter().getCount());
        // Row 1 starts with name, department and two amounts, followed by the wage parts compared
        // in the next check.
        assertTrue(texts(rows.getAdapter().getView(1, null, rows)).startsWith("周二|维修事业部|2990.0|3000.0|"));
        assertTrue(texts(rows.getAdapter().getView(0, null, rows)).endsWith("|200.0|2500.0|500.0|100.0|400.0|200.0|214.0|1200.0|"));
        // A tap on row 1 opens that person's wage in MyWageActivity.
        rows.performItemClick(null, 1, 1);
        assertTrue(follow(report) instanceof MyWageActivity);
    }

    @Test
    public void wageStatisticsShowTheYearTrendAndTheWageCompositions() throws Exception {
        Activity stats = main(R.id.rl_wage_statistics);
        click(stats, R.id.rl_yearwage);
        Activity year = follow(stats);
        click(year, R.id.tv_department);
        // Popup entry 2 is the truck department, so entries 1 and 2 map to the two departments
        // shown in the statistics.
        pick(2);
        assertEquals("卡车事业部", text(year, R.id.tv_department));
        click(stats, R.id.rl_departwage);
        // Each department row shows its share of the total and its amount; the empty text after
        // the column title appears as "||".
        assertTrue(screen(follow(stats)).contains("部门工资组成|工资种类|应发工资||卡车事业部|29.9%|25000.0|维修事业部|36.5%|30500.0|"));
        // answered runs after the screen is shown, so it checks that screen's own request and that
        // no error toast appeared.
        answered();
        click(stats, R.id.rl_shallwage);
        assertTrue(screen(follow(stats)).contains("应发工资组成|部门|全部||基本工资|69.5%|58000.0|"));
        answered();
    }
}
