/*
 * For number 12, sets beferStr to "historicalVideoAddress" and afterStr to "hostUrl"; otherwise
 * makes Choose13 current and runs it.
 */
package cn.galdano.water.systemsetting.choose;

class Choose12 extends Choose {
    @Override
    public void chooseChangeCtrol(ChangeCtrol ctrol) {
        if (ctrol.getNumber() == 12) {
            ctrol.setBeferStr("historicalVideoAddress");
            ctrol.setAfterStr("hostUrl");
        } else {
            ctrol.SetChoose(new Choose13());
            ctrol.changeCtrol();
        }
    }
}
