/*
 * Drives the list of patrol rows: first one row per device, then one per surrounding. Each row has
 * a normal/abnormal radio pair, a remark box and a grid of photos. Each row's state is a
 * ReportInfo held in one of two SparseArrays, keyed by the device or surrounding id, and the row's
 * radio and text listeners write the user's edits back into that entry. setData fills missing
 * entries with situation 1, while setItemData first loads a stored PointReportInfo and turns its
 * picture strings into URL lists. One TakePhotoAdapter2 is cached per row position, and status
 * decides whether stored photos are loaded and whether rows can be edited.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.entity.DeviceReportInfo;
import cn.galdano.water.mobilepatrol.entity.PointReportInfo;
import cn.galdano.water.mobilepatrol.entity.ReportInfo;
import cn.galdano.water.mobilepatrol.entity.SurDeviceInfo;
import cn.galdano.water.mobilepatrol.entity.SurReportInfo;
import cn.galdano.water.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolPointAdapter extends RecyclerView.Adapter<PatrolPointAdapter.ViewHolder> {

    private static String TAG = "PatrolPointAdapter";
    private Context context;
    /**
     * Keyed by adapter position, not by id. A row keeps the same photo adapter across rebinds, and
     * addPhoto, deletePhoto and showPhoto find it by that position.
     */
    private SparseArray<TakePhotoAdapter2> photoAdapterArray; //photoAdapter's cache
    /**
     * Receives photo taps with the row position added, so the caller knows which row's photo
     * adapter to act on.
     */
    private PhotoClickListener listener;
    /**
     * 1 binds every row without loading stored photos. 3 makes the rows read-only.
     * Any other value shows the stored report.
     */
    private int status; //app status for pass to photoAdapter, then show different UI

    /**
     * Devices take the first adapter positions. Position p below devices.size() maps to
     * devices.get(p); any other position maps to surs.get(p - devices.size()).
     */
    private List<SurDeviceInfo.device> devices;
    private List<SurDeviceInfo.Surrounding> surs;

    /**
     * Keyed by device id. Each value is the live report that the row's radio and remark listeners
     * change in place.
     */
    private SparseArray<ReportInfo> deviceReports;//report for device
    /**
     * Keyed by surrounding id and used the same way as deviceReports.
     */
    private SparseArray<ReportInfo> surReports; //report for sur

    public PatrolPointAdapter(Context context) {
        this.context = context;
        photoAdapterArray = new SparseArray<>();
        deviceReports = new SparseArray<>();
        surReports = new SparseArray<>();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SparseArray<ReportInfo> getDeviceReports() {
        return deviceReports;
    }

    public List<SurDeviceInfo.device> getDevices() {
        return devices;
    }

    public void setDevices(List<SurDeviceInfo.device> devices) {
        this.devices = devices;
    }

    public List<SurDeviceInfo.Surrounding> getSurs() {
        return surs;
    }

    public void setSurs(List<SurDeviceInfo.Surrounding> surs) {
        this.surs = surs;
    }

    public void setDeviceReports(SparseArray<ReportInfo> deviceReports) {
        // Replaces the whole map; a later setData keeps the entries in it and only adds ids that
        // are missing.
        this.deviceReports = deviceReports;
    }

    public SparseArray<ReportInfo> getSurReports() {
        return surReports;
    }

    public void setSurReports(SparseArray<ReportInfo> surReports) {
        this.surReports = surReports;
    }

    /**
     * 设置巡检点数据
     *
     * @param devices
     * @param surs
     */
    public void setData(List<SurDeviceInfo.device> devices, List<SurDeviceInfo.Surrounding> surs) {
        // Both lists must be non-null, because the loops below iterate them. An entry that already
        // exists is kept, so a report the user has edited survives a reload; only ids without an
        // entry get a fresh ReportInfo.
        this.devices = devices;
        this.surs = surs;

        ReportInfo reportInfo;
        //init deviceReports
        for (SurDeviceInfo.device device : this.devices) {
            // Device id is the key that onBindViewHolder and the ViewHolder listeners use for
            // their lookups.
            int key = device.getId();
            reportInfo = deviceReports.get(key);
            if (reportInfo == null) {
                reportInfo = new ReportInfo();
                reportInfo.setSituation(1); //init normal
                deviceReports.append(key, reportInfo);
            }
        }
        //init surReports
        for (SurDeviceInfo.Surrounding surrounding : this.surs) {
            int key = surrounding.getId();
            reportInfo = surReports.get(key);
            if (reportInfo == null) {
                reportInfo = new ReportInfo();
                reportInfo.setSituation(1); //init normal
                surReports.append(key, reportInfo);
            }
        }
        // Rows are redrawn only after both maps have an entry for every listed id, because binding
        // reads those entries without a null check.
        notifyDataSetChanged();
    }

    /**
     * set Item data for UI
     *
     * @param status     status passed to the photo adapters
     * @param devices    device data
     * @param surs       surrounding data
     * @param reportInfo Model Format for report
     */
    public void setItemData(int status, List<SurDeviceInfo.device> devices, List<SurDeviceInfo.Surrounding> surs, PointReportInfo reportInfo) {
        // Stored reports are loaded first. The default loops afterwards only fill ids that still
        // have no entry, so a stored report is never replaced by a default.
        this.status = status;
        this.devices = devices;
        this.surs = surs;
        List<SurReportInfo> surroundings = reportInfo.getSurroundings();
        List<DeviceReportInfo> reportInfoDevices = reportInfo.getDevices();

        for (DeviceReportInfo deviceInfo : reportInfoDevices) {
            // pics is expected to look like a bracketed list of quoted strings. For example,
            // ["a.jpg","b.jpg"] loses its outer brackets, splits at each comma, and each piece
            // loses its first and last character, giving a.jpg and b.jpg. Null, empty or [] gives
            // an empty list.
            String pics = deviceInfo.getPics();
            List<String> picList = new ArrayList<>();
            if (!TextUtils.isEmpty(pics)&&!pics.equals("[]")) {
                pics = pics.substring(1,pics.length() - 1);
                String[] picStr = pics.split(",");
                for (String url : picStr) {
                    picList.add(url.substring(1,url.length() - 1));
                }
            }
            // Keyed by getDevice_id() rather than by the report's own id, so the device-id lookups
            // during binding find it. The report's own id is kept inside the ReportInfo.
            ReportInfo report = new ReportInfo(deviceInfo.getId(), deviceInfo.getSituation(), picList, deviceInfo.getRemark(), deviceInfo.getStatus());
            deviceReports.append(deviceInfo.getDevice_id(), report);
        }

        // Same parsing as for devices, but each report is keyed by its surrounding id (sur_id).
        for (SurReportInfo surInfo : surroundings) {
            String pics = surInfo.getPics();
            List<String> picList = new ArrayList<>();
            if (!TextUtils.isEmpty(pics)&&!pics.equals("[]")) {
                pics = pics.substring(1,pics.length() - 1);
                String[] picStr = pics.split(",");
                for (String url : picStr) {
                    picList.add(url.substring(1,url.length() - 1));
                }
            }
            ReportInfo report= new ReportInfo(surInfo.getId(), surInfo.getSituation(), picList, surInfo.getRemark(),surInfo.getStatus());
            surReports.append(surInfo.getSur_id(),report);
        }

        ReportInfo reportInfo2;
        //init deviceReports
        for (SurDeviceInfo.device device : this.devices) {
            // A listed device without a stored report gets a default entry with situation 1, and
            // the missing id is logged.
            int key = device.getId();
            reportInfo2 = deviceReports.get(key);
            if (reportInfo2 == null) {
                LogUtils.debug(TAG, "id|reportInfo == null:" + key);
                reportInfo2 = new ReportInfo();
                reportInfo2.setSituation(1); //init normal
                deviceReports.append(key, reportInfo2);
            }
        }
        //init surReports
        for (SurDeviceInfo.Surrounding surrounding : this.surs) {
            int key = surrounding.getId();
            reportInfo2 = surReports.get(key);
            if (reportInfo2 == null) {
                reportInfo2 = new ReportInfo();
                reportInfo2.setSituation(1); //init normal
                surReports.append(key, reportInfo2);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_sur, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With 3 devices, position 2 shows devices.get(2).getName(), and position 4 shows
        // surs.get(1).getType().
        if (position < devices.size()) {
            holder.name.setText(devices.get(position).getName());
        } else {
            holder.name.setText(surs.get(position - devices.size()).getType());
        }
        //view is created only once,cache photoAdapter
        TakePhotoAdapter2 photoAdapter = photoAdapterArray.get(position);
        // The cache is filled on the first bind of each position, so that position's photo adapter
        // does not exist before then.
        if (photoAdapter == null) {
            photoAdapter = new TakePhotoAdapter2(context);
            photoAdapterArray.append(position, photoAdapter);
        }
        // status is pushed on every bind, so a changed status reaches photo adapters that are
        // already cached.
        photoAdapter.setStatus(status);
        // The listener is replaced on each bind and captures this bind's position. The photo
        // adapter's first argument is passed on as type, and its photo position as photoPosition.
        photoAdapter.setOnItemClickListener(new TakePhotoAdapter2.OnItemClickListener() {
            @Override
            public void clickListener(int id, int photoPosition) {
                if (listener != null) {
                    listener.clickListener(id, position, photoPosition);
                }
            }
        });
        holder.photo_rv.setLayoutManager(new GridLayoutManager(context, 2));
        holder.photo_rv.setAdapter(photoAdapter);
        // Under status 1 stored photos are not loaded; the row shows its current choice and remark.
        if (status != 1) {
            photoAdapter = photoAdapterArray.get(position);
            if (position < devices.size()) {
                int id = devices.get(position).getId();
                // The entry must exist. setData and setItemData create one for every listed device
                // id, and a missing entry fails at the toString call below.
                ReportInfo reportInfo = deviceReports.get(id);
                LogUtils.debug(TAG, "id:" + id + "|" + reportInfo.toString());
                holder.description.setText(reportInfo.getRemark());
                // Situation 1 checks rb1 and any other value checks rb2. Setting the check, and
                // the remark text above, fires the listeners from initView, which store the shown
                // choice and text back into this report.
                if (reportInfo.getSituation() == 1) {
                    holder.rb1.setChecked(true);
                } else {
                    holder.rb2.setChecked(true);
                }
                // Stored photos are loaded only outside status 1; status is passed along with the
                // URL list.
                photoAdapter.setUrls(status, reportInfo.getPics());
            } else {
                int id = surs.get(position - devices.size()).getId();
                ReportInfo reportInfo = surReports.get(id);
                holder.description.setText(reportInfo.getRemark());
                if (reportInfo.getSituation() == 1) {
                    holder.rb1.setChecked(true);
                } else {
                    holder.rb2.setChecked(true);
                }
                photoAdapter.setUrls(status, reportInfo.getPics());
            }
        } else {
            // Resolves the report with the same device-first position rule as the branches above,
            // but loads no photos.
            ReportInfo reportInfo = position < devices.size() ? deviceReports.get(devices.get(position).getId()) : surReports.get(surs.get(position - devices.size()).getId());
            holder.description.setText(reportInfo.getRemark());
            if (reportInfo.getSituation() == 1) {
                holder.rb1.setChecked(true);
            } else {
                holder.rb2.setChecked(true);
            }
        }
        // Toggles the row's hidden section between VISIBLE and GONE and swaps the arrow icon to
        // match. This state lives only in the views, not in the report.
        holder.arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.hide_view.getVisibility() == View.VISIBLE) {
                    holder.hide_view.setVisibility(View.GONE);
                    holder.arrow.setImageResource(R.drawable.arrow_down_1);
                } else {
                    holder.hide_view.setVisibility(View.VISIBLE);
                    holder.arrow.setImageResource(R.drawable.arrow_up_1);
                }
            }
        });
        // Status 3 makes the row read-only: neither radio button takes clicks and the remark box
        // cannot take focus.
        if (status == 3) {
            holder.rb1.setClickable(false);
            holder.rb2.setClickable(false);
            holder.description.setFocusable(false);
            holder.description.setFocusableInTouchMode(false);
        } else {
            // Holders are recycled, so every editable bind turns clicks and focus back on, in case
            // the holder was last bound under status 3.
            holder.rb1.setClickable(true);
            holder.rb2.setClickable(true);
            holder.description.setFocusable(true);
            holder.description.setEnabled(true);
            holder.description.setClickable(true);
            //需要focus和focusableInTouchMode联合使用，点击才能弹出
            holder.description.setFocusableInTouchMode(true);
            holder.description.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        // Either list may be null here. For example, 3 devices and 2 surroundings give 5 rows, and
        // a null surrounding list with 3 devices gives 3.
        if (surs == null && devices == null)
            return 0;
        else if (devices != null && surs == null)
            return devices.size();
        else if (devices == null)
            return surs.size();
        else
            return devices.size() + surs.size();
    }

    public void setListener(PhotoClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listeners are attached once, in the constructor. They find the row's report through
     * getLayoutPosition when the event happens, so a recycled holder writes to the row it shows
     * now.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RadioButton rb1;
        RadioButton rb2;
        EditText description;
        RecyclerView photo_rv;
        LinearLayout ll;
        ImageView arrow;
        LinearLayout hide_view;
        RadioGroup rg;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            arrow = view.findViewById(R.id.arrow);
            hide_view = view.findViewById(R.id.hide_view);
            rb1 = view.findViewById(R.id.rb1);
            rb2 = view.findViewById(R.id.rb2);
            description = view.findViewById(R.id.description);
            photo_rv = view.findViewById(R.id.photo_rv);
            // Added here, once per holder, rather than in onBindViewHolder, so the spacing does
            // not stack up each time the row is rebound.
            photo_rv.addItemDecoration(new SpaceItemDecoration(10));
            ll = view.findViewById(R.id.ll);
            rg = view.findViewById(R.id.rg);
            initView();
        }

        private void initView() {
            //set radioGroup listener
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // rb1 maps to situation 1 and any other checked id to 2. Both lists are
                    // indexed directly here, so both must be set.
                    int position = getLayoutPosition();
                    if (position < devices.size()) {
                        int id = devices.get(position).getId();
                        ReportInfo reportInfo = deviceReports.get(id);
                        reportInfo.setSituation(checkedId == R.id.rb1 ? 1 : 2);
                    } else {
                        int id = surs.get(position - devices.size()).getId();
                        ReportInfo reportInfo = surReports.get(id);
                        reportInfo.setSituation(checkedId == R.id.rb1 ? 1 : 2);
                    }
                }
            });

            description.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    ReportInfo reportInfo;
                    // Each edit stores the full current text as the remark; s + "" turns the
                    // Editable into a String.
                    int position = getLayoutPosition();
                    if (position < devices.size()) {
                        int id = devices.get(position).getId();
                        reportInfo = deviceReports.get(id);
                        reportInfo.setRemark(s + "");
                    } else {
                        int id = surs.get(position - devices.size()).getId();
                        reportInfo = surReports.get(id);
                        reportInfo.setRemark(s + "");
                    }
                }
            });
        }
    }


    public interface OnClickListener {
        void clickListener(int position);
    }

    /**
     * type receives the id that TakePhotoAdapter2 reports; pointPosition is the row's adapter
     * position.
     */
    public interface PhotoClickListener {
        void clickListener(int type, int pointPosition, int photoPosition);
    }

    /**
     * pointPosition must be a row that has already been bound, because its photo adapter is
     * created only in onBindViewHolder; an unbound position gives null here.
     */
    public void addPhoto(int pointPosition, String url) {
        photoAdapterArray.get(pointPosition).addPhoto(url);
    }

    public void deletePhoto(int pointPosition, int photoPosition) {
        // Same lookup rule as addPhoto.
        photoAdapterArray.get(pointPosition).deletePhoto(photoPosition);
    }

    public void showPhoto(int pointPosition, int photoPosition) {
        // Same lookup rule as addPhoto.
        photoAdapterArray.get(pointPosition).showPhoto(photoPosition);
    }
}
