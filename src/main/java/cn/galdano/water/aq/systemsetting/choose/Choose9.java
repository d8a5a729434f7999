/*
 * When number is 9, sets beferStr to arcgis_network_flowstream and afterStr to
 * arcgis_network_routeresult; otherwise makes Choose10 current and re-dispatches through
 * ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose9 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 9) {
            change.setBeferStr("arcgis_network_flowstream");
            change.setAfterStr("arcgis_network_routeresult");
        } else {
            change.SetChoose(new Choose10());
            change.changeCtrol();
        }
    }
}
