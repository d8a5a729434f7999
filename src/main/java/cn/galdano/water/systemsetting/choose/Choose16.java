/*
 * For number 16, sets beferStr to "GoeServerAddress" and afterStr to "arcgis_network_connection";
 * any other number makes Choose17 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose16 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 16) {
            ctrol.setBeferStr("GoeServerAddress");
            ctrol.setAfterStr("arcgis_network_connection");
        } else {
            ctrol.SetChoose(new Choose17());
            ctrol.changeCtrol();
        }
    }
}
