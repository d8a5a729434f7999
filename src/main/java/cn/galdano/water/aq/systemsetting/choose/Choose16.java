/*
 * When number is 16, sets beferStr to GoeServerAddress and afterStr to arcgis_network_connection;
 * otherwise makes Choose17 current and re-dispatches through ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose16 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 16) {
            change.setBeferStr("GoeServerAddress");
            change.setAfterStr("arcgis_network_connection");
        } else {
            change.SetChoose(new Choose17());
            change.changeCtrol();
        }
    }
}
