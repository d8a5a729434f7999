/*
 * When number is 6, sets beferStr to arcgis_network_connection and afterStr to
 * arcgis_network_flowstream; otherwise makes Choose7 current and re-dispatches through
 * ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose6 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 6) {
            change.setBeferStr("arcgis_network_connection");
            change.setAfterStr("arcgis_network_flowstream");
        } else {
            change.SetChoose(new Choose7());
            change.changeCtrol();
        }
    }
}
