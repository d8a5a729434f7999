package cn.galdano.water.location;

import android.location.Location;

/**
 * 位置观察者，由 LocationSubject 通知新的定位
 */
public interface Observer {
    void locationUpdate(Location location);
}
