/*
 * Compound view that inflates a title layout into itself and lets the user pick two dates. Tapping
 * either date button opens a MyTimeDialog. The date string it returns is stored raw in
 * datepervious or datebefore and shown on the button reformatted with the yyyy-MM-dd pattern. The
 * stored string is passed back to setDate the next time that button's dialog opens. showTimeDialog
 * does the same work for any button passed in, choosing the field by the button's id.
 */
package com.melrotra.erp.ui.reportform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melrotra.erp.ui.MyTimeDialog;
import com.melrotra.erp.ui.R;
import com.melrotra.erp.utils.DateUtil;

/*
 * 对账时间
 *
 * */
public class FormView extends LinearLayout implements View.OnClickListener {
    private Button btn_date_previous, btn_date_before, btn_ok;
    private String datepervious;
    /**
     * Both date fields start null, so the first setDate call for each button receives null.
     */
    private String datebefore;

    public FormView(Context context) {
        super(context);
        init();
    }

    public FormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Both constructors call this, so the buttons exist whichever constructor is used. btn_ok also
     * gets this listener, but onClick has no case for its id, so tapping it does nothing.
     */
    public void init() {
        inflate(getContext(), R.layout.layout_form_title, this);
        btn_date_previous = findViewById(R.id.btn_date_previous);
        btn_date_previous.setOnClickListener(this);
        btn_date_before = findViewById(R.id.btn_date_before);
        btn_date_before.setOnClickListener(this);
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_date_previous:
                final MyTimeDialog dialog = new MyTimeDialog(getContext(), R.style.MyListDialog);
                dialog.show();
                dialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String date) {
                        // The raw string from the dialog is kept, not the formatted button text,
                        // and that raw value is what setDate receives on the next open.
                        datepervious = date;
                        btn_date_previous.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
                    }
                });

                // The callback and the previous date are set only after show(); a new dialog is
                // created on each tap, so no state is shared between opens except the stored
                // fields.
                dialog.setDate(datepervious);

                break;
            case R.id.btn_date_before:
                final MyTimeDialog dialog1 = new MyTimeDialog(getContext(), R.style.MyListDialog);
                dialog1.show();
                dialog1.setImpGetDate(new MyTimeDialog.ImpGetDate() {
                    @Override
                    public void getDate(String date) {
                        datebefore = date;
                        btn_date_before.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
                    }
                });

                // Mirrors the branch above for the second button, keeping datebefore independent
                // of datepervious.
                dialog1.setDate(datebefore);


                break;

        }
    }


    public void showTimeDialog(final Button button) {
        final MyTimeDialog dialog = new MyTimeDialog(getContext(), R.style.MyListDialog);
        dialog.show();
        dialog.setImpGetDate(new MyTimeDialog.ImpGetDate() {
            @Override
            public void getDate(String date) {
                // The button's id decides which field to update; for any other id neither field
                // changes, but the button text is still set below.
                if (button.getId() == R.id.btn_date_previous) {
                    datepervious = date;
                } else if (button.getId() == R.id.btn_date_before) {
                    datebefore = date;
                }

                button.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            }
        });

        // For a button with neither id, setDate is not called and the dialog opens without a
        // previous date.
        if (button.getId() == R.id.btn_date_previous) {
            dialog.setDate(datepervious);
        } else if (button.getId() == R.id.btn_date_before) {
            dialog.setDate(datebefore);
        }

    }


}
