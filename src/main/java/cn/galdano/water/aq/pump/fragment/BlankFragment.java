/*
 * Shows the fragment_blank layout with no logic of its own.
 */
package cn.galdano.water.aq.pump.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.galdano.water.R;

/**
 * 一片空白
 */
public class BlankFragment extends Fragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the view to the container.
    return inflater.inflate(R.layout.fragment_blank,container,false);
  }
}
