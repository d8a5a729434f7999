package cn.galdano.water.location;

/**
 * 被观察者：登记、移除观察者并通知它们
 */
public interface Subject {
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    void notification();
}
