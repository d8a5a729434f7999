/*
 * When number is 7, sets beferStr to arcgis_network_routeresult and afterStr to
 * arcgis_network_verticalsection; otherwise makes Choose8 current and re-dispatches through
 * ChangeCtrol.
 */
package cn.galdano.water.aq.systemsetting.choose;

class Choose7 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol change) {
        if (change.getNumber() == 7) {
            change.setBeferStr("arcgis_network_routeresult");
            change.setAfterStr("arcgis_network_verticalsection");
        } else {
            change.SetChoose(new Choose8());
            change.changeCtrol();
        }
    }
}
