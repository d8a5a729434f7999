/*
 * A dialog for editing an OutfallAnswer. Seven text fields and three two-choice radio groups are
 * filled from the answer, and the answer's pictures appear in a two-column grid that always ends
 * with an add-photo tile. initView builds the grid first, then fills the fields and starts one
 * worker thread per picture name; each thread downloads its bitmap and posts it to the handler,
 * which inserts it before the add tile. Tapping that tile calls Callback.addPhoto, and the caller
 * hands an image back through addImg. On OK the edited values are written into the same answer
 * object, and after the required radio values are checked, the answer and the files list go to
 * Callback.ok.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseRecyclerViewAdapter;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.sz.river.entity.OutfallAnswer;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditOutfallAnswerDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Edited in place. The object given to the constructor is the one passed back to Callback.ok.
     */
    private OutfallAnswer answer;
    private List<File> files=new ArrayList<>();

    private Unbinder unbinder;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.ifstream)
    RadioGroup ifstream;
    @BindView(R.id.rainpolution)
    RadioGroup rainpolution;
    @BindView(R.id.amount)
    RadioGroup amount;
    @BindView(R.id.station)
    EditText station;
    @BindView(R.id.river)
    EditText river;
    @BindView(R.id.pipeline)
    EditText pipeline;
    @BindView(R.id.facilities)
    EditText facilities;
    @BindView(R.id.garbage)
    EditText garbage;
    @BindView(R.id.green)
    EditText green;
    @BindView(R.id.equipment)
    EditText equipment;

    private BaseRecyclerViewAdapter<Bitmap> adapter;
    /**
     * Invariant: the last element is always the add_pic placeholder. Every real picture is
     * inserted at size() - 1, and the click listener treats only the last position as the add
     * button.
     */
    private List<Bitmap> bitmaps;
    public static final String TAG = "EditOutfallAnswerDialog";

    /**
     * Returns the live list, not a copy, so files a caller adds here are the ones later handed to
     * Callback.ok.
     */
    public List<File> getFiles() {
        return files;
    }

    @Override
    protected void onStop() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onStop();
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_edit_outfall_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: it creates bitmaps, which the handler fills with the pictures loaded below.
        initRecyclerView();
        close.setOnClickListener(this);
        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // setContent only writes non-empty values, so a null or empty field in the answer leaves
        // whatever text the layout already holds.
        setContent(equipment, answer.getEquipment());
        setContent(station, answer.getStation());
        setContent(green, answer.getGreen());
        setContent(garbage, answer.getGarbage());
        setContent(river, answer.getRiver());
        setContent(pipeline, answer.getPipeline());
        setContent(facilities, answer.getFacilities());

        String _ifstream = answer.getIfstream();
        String _amount = answer.getAmount();
        String _rainpolution = answer.getRainpolution();
        // Only the exact stored words select the first button; any other non-null value selects
        // the second. For example, "大" checks amount_0, while "小" or any other text checks
        // amount_1. A null value leaves the group as the layout set it.
        if (_amount != null) {
            amount.check(_amount.equals("大") ? R.id.amount_0 : R.id.amount_1);
        }
        if (_ifstream != null) {
            ifstream.check(_ifstream.equals("有") ? R.id.ifstream_0 : R.id.ifstream_1);
        }
        if (_rainpolution != null) {
            rainpolution.check(_rainpolution.equals("雨") ? R.id.rainpolution_0 : R.id.rainpolution_1);
        }

        // pics holds a JSON array of picture file names. A null result skips loading, and the grid
        // then shows only the add tile.
        List<String> list = JSONObject.parseArray(answer.getPics(), String.class);
        if (list != null) {
            for (final String pic : list) {
                LogUtils.debug(TAG, "pic_path:" + pic);
                // One thread per picture, all running at once, so pictures can reach the grid in a
                // different order than they appear in the JSON array.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Picasso's get() loads synchronously and may not be called on the
                            // main thread, which is why it runs here. The address is built from
                            // the configured server IP on port 10010, with the file name as the
                            // filename query value.
                            Bitmap bitmap = Picasso.with(getContext())
                                    .load("http://" + ConfigManager.getInstance().getSzIp() + ":10010/tools/showpic?filename=" + pic).get();
                            // The insert and refresh go through the handler so that they run on
                            // the thread that created the dialog, not on this worker thread.
                            handler.obtainMessage(1, bitmap).sendToTarget();
                        } catch (IOException e) {
                            // A failed download is only printed. That picture is left out of the
                            // grid, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * dialog. Message what 1 carries a downloaded Bitmap in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Inserts before the placeholder. With only the add tile present (size 1), the
                // index is 0, which gives [picture, add tile]; a second picture goes to index 1.
                bitmaps.add(bitmaps.size() - 1, (Bitmap) msg.obj);
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Must run before any picture can arrive, because the handler and addImg both dereference
     * bitmaps and adapter.
     */
    private void initRecyclerView() {
        bitmaps = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.add_pic);
        bitmaps.add(bitmap);
        adapter = new BaseRecyclerViewAdapter<Bitmap>(getContext(), bitmaps, R.layout.item_photo2) {

            @Override
            public void bindView(ViewHolder holder, Bitmap data) {
                holder.setImageBitmap(R.id.photo, data);
            }
        };
        adapter.setOnViewItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the placeholder tile reacts. With 3 pictures the list size is 4, so
                // position 3 calls addPhoto and positions 0 to 2 do nothing. A missing callback
                // also makes the tap do nothing.
                if (position == (bitmaps.size() - 1) && callback != null) {
                    callback.addPhoto();
                }
            }

            @Override
            public void onItemLongClick(int position) {

            }
        });

        // Two columns, so the add tile shares a row with the last picture whenever the picture
        // count is odd.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    /**
     * answer must not be null, because initView and the OK handler read and write it without
     * checks.
     */
    EditOutfallAnswerDialog(Context context, OutfallAnswer answer) {
        super(context);
        this.answer = answer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.close:
                dismiss();
                break;
            case R.id.ok:
                // Text fields are copied unconditionally, so an emptied field overwrites the
                // answer's old value with an empty string, unlike setContent on the way in.
                answer.setEquipment(equipment.getText().toString());
                answer.setRiver(river.getText().toString());
                answer.setFacilities(facilities.getText().toString());
                answer.setGarbage(garbage.getText().toString());
                answer.setGreen(green.getText().toString());
                answer.setPipeline(pipeline.getText().toString());
                answer.setStation(station.getText().toString());

                // If a group has nothing checked, no case matches and the answer keeps its
                // previous value. A value that arrived with the answer therefore still passes the
                // required check below.
                switch (ifstream.getCheckedRadioButtonId()) {
                    case R.id.ifstream_0:
                        answer.setIfstream("有");
                        break;
                    case R.id.ifstream_1:
                        answer.setIfstream("无");
                        break;
                }

                switch (rainpolution.getCheckedRadioButtonId()) {
                    case R.id.rainpolution_0:
                        answer.setRainpolution("雨");
                        break;
                    case R.id.rainpolution_1:
                        answer.setRainpolution("污");
                        break;
                }

                switch (amount.getCheckedRadioButtonId()) {
                    case R.id.amount_0:
                        answer.setAmount("大");
                        break;
                    case R.id.amount_1:
                        answer.setAmount("小");
                        break;
                }
                // The three radio-backed values are the required ones. On failure a toast is shown
                // and the dialog stays open, but the edits above have already been written into
                // answer.
                if (TextUtils.isEmpty(answer.getAmount()) ||
                        TextUtils.isEmpty(answer.getIfstream()) ||
                        TextUtils.isEmpty(answer.getRainpolution())) {
                    ToastUtils.showToast("必填信息未完成");
                } else {
                    if (callback != null) {
                        // The dialog closes even when no callback is set, which drops the edits
                        // unless the caller holds the answer object.
                        callback.ok(answer,files);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Must run on the main thread like the handler, because it changes the adapter's data and
     * refreshes it.
     */
    void addImg(Bitmap bitmap) {
        // the last slot is the add-photo button, so new images go before it
        bitmaps.add(bitmaps.size() - 1, bitmap);
        adapter.notifyDataSetChanged();
    }

    /**
     * ok is called only after the required check passes; addPhoto is called when the add tile is
     * tapped.
     */
    public interface Callback {
        void ok(OutfallAnswer answer,List<File> files);

        void addPhoto();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Takes a TextView so that EditText fields can be passed. Empty input is skipped rather than
     * clearing the view.
     */
    private void setContent(TextView textView, String content) {
        if (!TextUtils.isEmpty(content))
            textView.setText(content);
    }
}
