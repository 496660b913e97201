/*
 * Photo capture screen for survey items that lists the pictures taken in a grid and offers a save
 * button. The grid's adapter reports back to this activity as its photo listener, and each picture
 * delivered to setImage is added to the list.
 */
package com.melrotra.erp.ui.prospect;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.melrotra.erp.adapter.GvListImageAdapter;
import com.melrotra.erp.bean.ImageBean;
import com.melrotra.erp.ui.PhotoBaseActivity;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 实勘-列表-拍照说明
 */
public class SurveyPhotoDetailActivity extends PhotoBaseActivity {
    private MyGridView gv_photo;
    private GvListImageAdapter mAdapter;

    private List<ImageBean> mlist_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_photodetail);
        initView();
    }

    @Override
    public void initView() {
        setTitle("前方照片");
        loadingBottonView();
        hideBottomBtn(false, false, true);
        setBottonContext("保存", "");

        gv_photo = (MyGridView) findViewById(R.id.gv_photo);

        mlist_image = new ArrayList<ImageBean>();
        mAdapter = new GvListImageAdapter(this, mlist_image);
        mAdapter.setiPhotoListener(this);
        gv_photo.setAdapter(mAdapter);
    }

    @Override
    protected void setImage(Bitmap bitmap) {

        ImageBean imageBean = new ImageBean();
        // The entry stores the inherited imagePath as its URL, with setUpLoad set to true.
        imageBean.setImgUrl(imagePath);
        imageBean.setUpLoad(true);

        mlist_image.add(imageBean);

        // Needed so the grid redraws and shows the new entry.
        mAdapter.notifyDataSetChanged();

    }
}
