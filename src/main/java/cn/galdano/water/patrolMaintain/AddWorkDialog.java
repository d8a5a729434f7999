/*
 * Builds a WorkContent record from a dialog that mixes four numeric text fields with four
 * spinners. initView fills each spinner from a string-array resource and attaches a listener that
 * turns the visible selection into an int code kept in the dialog's fields. onClick later reads
 * those codes together with the parsed text and passes the record to the registered callback. The
 * codes reflect only the last selections the spinners reported, so they depend on the selection
 * callbacks having run before add is pressed.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import cn.galdano.water.R;
import cn.galdano.water.config.Constant;
import cn.galdano.water.util.ToastUtils;

import java.util.Iterator;
import java.util.Map;

public class AddWorkDialog extends Dialog implements View.OnClickListener {

    public static final String TAG="AddWorkDialog";
    private OnDialogClickListener mOnDialogClickListener;
    /**
     * Kept because initView needs a Context to load the array resources for the spinner adapters.
     */
    private Context context;

    /**
     * Selection codes written by SpinnerSelectedListener and read in onClick; each stays 0 until a
     * selection is reported for its spinner.
     */
    private int pipeType;
    private int property;
    private int subject;
    private int isPlan;

    /**
     * Held as fields so the listener can map a selected position back to the displayed string.
     */
    private ArrayAdapter subjectAdapter;
    private ArrayAdapter isPlanAdapter;
    private ArrayAdapter propertyAdapter;
    private ArrayAdapter pipeTypeAdapter;

    public AddWorkDialog(Context context) {
        this(context, R.style.selector_dialog);
    }

    private AddWorkDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_work_dialog);

        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.add).setOnClickListener(this);
        this.findViewById(R.id.close).setOnClickListener(this);

        Spinner mSubject = (Spinner) findViewById(R.id.subject);
        // All four spinners use the same item and dropdown layouts and the same listener class,
        // which tells them apart by the spinner's view id.
        subjectAdapter = ArrayAdapter.createFromResource(context, R.array.plan_subject, R.layout.spinner_item);
        subjectAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mSubject.setAdapter(subjectAdapter);
        mSubject.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner mIsPlan = (Spinner) findViewById(R.id.is_plan);
        isPlanAdapter = ArrayAdapter.createFromResource(context, R.array.is_plan, R.layout.spinner_item);
        isPlanAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mIsPlan.setAdapter(isPlanAdapter);
        mIsPlan.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner mProperty = (Spinner) findViewById(R.id.property);
        propertyAdapter = ArrayAdapter.createFromResource(context, R.array.property, R.layout.spinner_item);
        propertyAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mProperty.setAdapter(propertyAdapter);
        mProperty.setOnItemSelectedListener(new SpinnerSelectedListener());

        Spinner mPipeType = (Spinner) findViewById(R.id.pipe_type);
        pipeTypeAdapter = ArrayAdapter.createFromResource(context, R.array.pipe_type, R.layout.spinner_item);
        pipeTypeAdapter.setDropDownViewResource(R.layout.dropdown_stytle);
        mPipeType.setAdapter(pipeTypeAdapter);
        mPipeType.setOnItemSelectedListener(new SpinnerSelectedListener());
    }


    /**
     * Ignores null so an existing listener is kept; returns this for chaining.
     */
    public AddWorkDialog setOnclickListener(OnDialogClickListener listener) {
        if (listener != null) {
            this.mOnDialogClickListener = listener;
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                try{
                    if (mOnDialogClickListener != null) {
                        WorkContent content =new WorkContent();

                        // The four numeric fields are parsed in order, and the first blank or
                        // malformed one throws, so the callback is not called and the dialog stays
                        // open after the toast. people_number must hold a whole number for
                        // parseInt.
                        content.setMud_amount(Double.parseDouble(getEditTextContent(R.id.mud_amount)));
                        content.setPeople_number(Integer.parseInt(getEditTextContent(R.id.people_number)));
                        content.setWork_amount(Double.parseDouble(getEditTextContent(R.id.work_amount)));
                        content.setDuration(Double.parseDouble(getEditTextContent(R.id.duration)));
                        content.setPipe_type(pipeType);
                        content.setProperty(property);
                        content.setSubject(subject);
                        // isPlan holds 1 or 0 from the listener and becomes a boolean here.
                        content.setIs_plan(isPlan==1?true:false);
                        mOnDialogClickListener.result(content);
                    }
                    this.dismiss();
                }catch (NumberFormatException e){
                    ToastUtils.showToast("输入格式不对");
                }

                break;
            case R.id.close:
                this.dismiss();
                break;
        }
    }

    public interface OnDialogClickListener {
        void result( WorkContent content);
    }

    private String getEditTextContent(int id) {
        Editable text = ((EditText) (this.findViewById(id))).getText();
        if (!TextUtils.isEmpty(text)){
            return text.toString().trim();
        }
        return "";
    }

    /**
     * Inner class so it can write the dialog's selection fields directly.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (parent.getId()){
                case R.id.subject:
                    String show = (String) subjectAdapter.getItem(position);
                    // Scans every entry of Constant.subject for one whose value equals the shown
                    // text; there is no break, so when several entries match, the last one visited
                    // wins, and when none matches, subject keeps its previous value.
                    Iterator<Map.Entry<Integer, String>> iterator = Constant.subject.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry<Integer, String> next = iterator.next();
                        if (next.getValue().equals(show)){
                            subject=next.getKey();
                        }
                    }
                    break;

                case R.id.is_plan:

                    String item = (String) isPlanAdapter.getItem(position);
                    // Only the exact "是" entry sets 1; any other entry, including a null item,
                    // sets 0.
                    if ("是".equals(item)){
                        isPlan=1;
                    }else {
                        isPlan=0;
                    }
                    break;

                case R.id.property:
                    String property_=(String) propertyAdapter.getItem(position);
                    // Returns early because a switch on a null String would throw.
                    if (property_==null){
                        return;
                    }
                    // Text outside the three listed labels leaves property unchanged.
                    switch (property_){
                        case "雨水":
                            property=Constant.property_rain;
                            break;

                        case "污水":
                            property=Constant.property_slops;
                            break;

                        case "合流":
                            property=Constant.property_union;
                            break;
                    }
                    break;

                case R.id.pipe_type:
                    // Stores a 1-based code: the first entry, at position 0, becomes 1, and the
                    // entry at position 2 becomes 3.
                    pipeType=position+1;

                    break;
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
