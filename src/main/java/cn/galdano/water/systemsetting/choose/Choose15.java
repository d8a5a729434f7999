/*
 * For number 15, sets beferStr to "ArcGISPassword" and afterStr to "ArcGISUsername"; otherwise
 * makes Choose16 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose15 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 15) {
            ctrol.setBeferStr("ArcGISPassword");
            ctrol.setAfterStr("ArcGISUsername");
        } else {
            ctrol.SetChoose(new Choose16());
            ctrol.changeCtrol();
        }
    }
}
