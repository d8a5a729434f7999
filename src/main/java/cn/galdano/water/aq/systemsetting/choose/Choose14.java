/*
 * When number is 14, sets beferStr to ArcGISUsername and afterStr to GoeServerAddress; otherwise
 * makes Choose15 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose14 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 14) {
            change.setBeferStr("ArcGISUsername");
            change.setAfterStr("GoeServerAddress");
        } else {
            change.SetChoose(new Choose15());
            change.changeCtrol();
        }
    }
}
