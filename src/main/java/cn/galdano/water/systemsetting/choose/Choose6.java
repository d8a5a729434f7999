/*
 * For number 6, sets beferStr to "arcgis_network_connection" and afterStr to
 * "arcgis_network_flowstream"; any other number makes Choose7 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose6 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 6) {
            ctrol.setBeferStr("arcgis_network_connection");
            ctrol.setAfterStr("arcgis_network_flowstream");
        } else {
            ctrol.SetChoose(new Choose7());
            ctrol.changeCtrol();
        }
    }
}
