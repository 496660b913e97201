/*
 * Shows a searchable list of people, keyed either by person name (type 0) or by department (type
 * 1), ordered with PinyinComparator. onCreateView reads the type and loads a fixed sample list.
 * initName then uses filledData to give each entry an index letter, sorts the entries and hands
 * them to a SortAdapter. searchData is called from outside as search text changes: it filters the
 * same entries and pushes the result into that adapter. It relies on fields that onCreateView
 * sets, so it works only after the view has been created.
 */
package com.melrotra.merchantmanage.ui.performance;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrotra.merchantmanage.R;
import com.melrotra.merchantmanage.adapter.SortAdapter;
import com.melrotra.merchantmanage.base.BaseFragment;
import com.melrotra.merchantmanage.base.SortBean;
import com.melrotra.merchantmanage.utils.CharacterParser;
import com.melrotra.merchantmanage.utils.PinyinComparator;
import com.melrotra.merchantmanage.widgets.MySearchBarListView;
import com.melrotra.merchantmanage.widgets.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lookup type comes in through the constructor, which also keeps it in the arguments, so a
 * fragment the system re-creates with the no-argument constructor gets it back in onCreateView.
 * The lint check against other fragment constructors is suppressed.
 */
@SuppressLint("ValidFragment")
public class PerformanceChooseFragment extends BaseFragment {
    private LinearLayout titleLayout;//定位提示布局
    private TextView title_layout_no_match;//无法匹配
    private SortAdapter adapter;//列表适配器
    private SideBar sidrbar;//侧边字母栏
    private MySearchBarListView mySearchBarListView;//列表视图
    private List<SortBean> sortList;//排序后的数据
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private View mView;
    private List<SortBean> list_personal;//个人联系人
    private int mCollectionType = 0;//0 表示姓名查找  1 表示所在部门查找

    public PerformanceChooseFragment() {
    }

    public PerformanceChooseFragment(int collectionType) {
        this.mCollectionType = collectionType;
        Bundle args = new Bundle();
        args.putInt("collectionType", collectionType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mCollectionType = getArguments().getInt("collectionType");
        list_personal = getCityList();
        // Both known types inflate the same layout and differ only in what initName does with
        // them. Any other type inflates nothing, so mView stays null and null is returned.
        if (mCollectionType == 0) {
            mView = inflater.inflate(R.layout.activity_performance_name, null);
            initName(0);
        } else if (mCollectionType == 1) {
            mView = inflater.inflate(R.layout.activity_performance_name, null);
            initName(1);
        }
        return mView;
    }

    /**
     * 初始化姓名界面
     */
    private void initName(int chooseNum) {
        mySearchBarListView = (MySearchBarListView) mView.findViewById(R.id.mysearchbarlistview);
        sidrbar = (SideBar) mView.findViewById(R.id.sidrbar);
        if (chooseNum == 0) {
            sidrbar.setVisibility(View.VISIBLE);
        } else {
            sidrbar.setVisibility(View.GONE);
        }
        // characterParser must be set before filledData runs below, because filledData and later
        // searchData both call getSelling on it.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Both branches do the same work and differ only in the mode flag given to SortAdapter,
        // which matches chooseNum. Which field is read (name or department) is decided inside
        // filledData by mCollectionType, not by chooseNum.
        if (chooseNum == 0) {
            // filledData returns a new list that holds the same SortBean objects as list_personal.
            // The sort letters it sets are therefore also on the entries that searchData later
            // filters.
            sortList = filledData(list_personal);
            Collections.sort(sortList, pinyinComparator);
            adapter = new SortAdapter(getActivity(), sortList, 0);
        } else if (chooseNum == 1) {
            sortList = filledData(list_personal);
            Collections.sort(sortList, pinyinComparator);
            adapter = new SortAdapter(getActivity(), sortList, 1);
        }
        // The click shows the name at that position in the list the adapter shows now, filtered or
        // full.
        adapter.setOnItemChlick(new SortAdapter.OnItemChlick() {

            @Override
            public void onitemClick(int postion) {
                Toast.makeText(getActivity(), adapter.getItem(postion).getName(), Toast.LENGTH_LONG).show();

            }
        });
        mySearchBarListView.setAdapter(adapter);
    }

    /**
     * 键盘筛选信息
     *
     * @param filterStr 输入的筛选文字
     */
    public void searchData(String filterStr) {
        List<SortBean> filterDateList = new ArrayList<SortBean>();
        // TextUtils.isEmpty is true for both null and "", so clearing the box restores the whole
        // list.
        if (TextUtils.isEmpty(filterStr)) {
            // This assigns list_personal itself, so the sort below reorders list_personal in
            // place, and the adapter receives that same list object.
            filterDateList = list_personal;
            titleLayout.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            for (SortBean sortModel : list_personal) {
                String name = "";
                if (mCollectionType == 0) {
                    name = sortModel.getName();
                } else if (mCollectionType == 1) {
                    name = sortModel.getDepartment();
                }
                // An entry matches if its name (or department for type 1) contains the text
                // anywhere, or if the getSelling form of that text starts with it. For example,
                // typing "Al" keeps an entry named "Alin" through the indexOf test.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
        // The no-match view is shown only when the filter leaves zero entries, and hidden again as
        // soon as anything matches.
        if (filterDateList.size() == 0) {
            title_layout_no_match.setVisibility(View.VISIBLE);
        } else {
            title_layout_no_match.setVisibility(View.GONE);
        }
    }

    /**
     * 为ListView填充数据
     *
     * @param sortBeans 原始数据
     * @return 设置了首字母的数据
     */
    private List<SortBean> filledData(List<SortBean> sortBeans) {
        // Besides building the list, this looks up the header and no-match views and keeps them on
        // fields. searchData uses those fields, so they are ready once initName has run.
        titleLayout = (LinearLayout) mView.findViewById(R.id.title_layout);
        titleLayout.setVisibility(View.GONE);
        title_layout_no_match = (TextView) mView.findViewById(R.id.title_layout_no_match);
        List<SortBean> mSortList = new ArrayList<SortBean>();
        for (int i = 0; i < sortBeans.size(); i++) {
            SortBean sortModel = sortBeans.get(i);
            String str = "";
            if (mCollectionType == 0) {
                str = sortModel.getName();
            } else if (mCollectionType == 1) {
                str = sortModel.getDepartment();
            }
            // The first character of the getSelling result is uppercased. If it is a letter A–Z,
            // it becomes the entry's sort letter. Anything else, such as a leading digit, gets "#"
            // instead.
            String sortString = characterParser.getSelling(str).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }


    /**
     * 得到姓名集合
     *
     * @return 人员列表
     */
    private List<SortBean> getCityList() {
        // Builds a new list of five fixed entries on each call, each with an icon, a name and a
        // "department-role" string.
        List<SortBean> arrayList = new ArrayList<SortBean>();
        SortBean sortBean = new SortBean();
        sortBean.setImg(R.drawable.icon_bonus);
        sortBean.setName("白敬亭");
        sortBean.setDepartment("运营部-运营经理");
        arrayList.add(sortBean);

        SortBean sortBean2 = new SortBean();
        sortBean2.setImg(R.drawable.icon_yearwage);
        sortBean2.setName("成龙");
        sortBean2.setDepartment("技术部-web研发");
        arrayList.add(sortBean2);

        SortBean sortBean3 = new SortBean();
        sortBean3.setImg(R.drawable.icon_touxian);
        sortBean3.setName("周杰伦");
        sortBean3.setDepartment("企宣部-企宣经理");
        arrayList.add(sortBean3);

        SortBean sortBean4 = new SortBean();
        sortBean4.setImg(R.drawable.icon_wodetichng);
        sortBean4.setName("Alin");
        sortBean4.setDepartment("市场部-市场专员");
        arrayList.add(sortBean4);

        SortBean sortBean5 = new SortBean();
        sortBean5.setImg(R.drawable.icon_addphoto);
        sortBean5.setName("蔡鸡蛋");
        sortBean5.setDepartment("人力资源部-行政专员");
        arrayList.add(sortBean5);
        return arrayList;
    }
}
