/*
 * Entry handler: when number is 0, sets beferStr to maxZoom and afterStr to minZoom; otherwise
 * walks Choose1 onward, then reinstalls itself.
 */
package cn.galdano.water.aq.systemsetting.choose;

/**
 * 首个职责链
 */
public class Choose0 extends Choose {
    private static final String TAG = "Choose0";

    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 0) {
			change.setBeferStr("maxZoom");
			change.setAfterStr("minZoom");
		}else {
            change.SetChoose(new Choose1());
            change.changeCtrol();
            change.SetChoose(this);
        }
    }
}
