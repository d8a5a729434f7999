/*
 * When number is 15, sets beferStr to ArcGISPassword and afterStr to ArcGISUsername; otherwise
 * makes Choose16 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose15 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 15) {
            change.setBeferStr("ArcGISPassword");
            change.setAfterStr("ArcGISUsername");
        } else {
            change.SetChoose(new Choose16());
            change.changeCtrol();
        }
    }
}
