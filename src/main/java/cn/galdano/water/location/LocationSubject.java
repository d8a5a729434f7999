package cn.galdano.water.location;

import android.location.Location;

import cn.galdano.water.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationSubject implements Subject {

    /**
     * Created eagerly; observers are kept in insertion order, and duplicates are allowed.
     */
    private static final LocationSubject ourInstance = new LocationSubject();
    private List<Observer> observers = new ArrayList<>();
    private Location location;
    public static LocationSubject getInstance() {
        return ourInstance;
    }

    private LocationSubject() {
    }

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);

        //保证能够持续地定位
        LocationHelper helper = LocationHelper.getInstance(ContextUtils.getContext());
        // Adding an observer is what starts location updates.
        if(!helper.isRunning()){//如果是没有开启定位，就开启
            helper.startRequestLocationUpdates();
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    @Override
    public void notification() {
        if(observers.size()==0){
            return;
        }
        // Observers are notified in insertion order.
        for(int i = 0;i<observers.size();i++){
            observers.get(i).locationUpdate(location);
        }
    }

    public List<Observer> getObservers() {
        // Returns the live list, which the helper checks for emptiness.
        return observers;
    }

    public void update(Location location){
        this.location = location;
        notification();
    }
}
