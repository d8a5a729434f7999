package cn.galdano.water.systemsetting.choose;

public class Choose0 extends Choose {
    private static final String TAG = "Choose0";

    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        // Handles number 0. Any other number moves current to Choose1, retries there, and then
        // sets current back to this handler.
        if (ctrol.getNumber() == 0) {
            ctrol.setBeferStr("maxZoom");
            ctrol.setAfterStr("minZoom");
        } else {
            ctrol.SetChoose(new Choose1());
            ctrol.changeCtrol();
            ctrol.SetChoose(this);
        }
    }
}
