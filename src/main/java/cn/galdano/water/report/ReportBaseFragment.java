/*
 * Default form whose getData returns null; subclasses override it.
 */
package cn.galdano.water.report;

import android.app.Fragment;

import java.util.Map;

public class ReportBaseFragment extends Fragment {
    public Map<String,String> getData(){
        return null;
    }
}
