package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.ChangePasContract;

/**
 * The suzhou edition's ChangePasContract.Model: the same requests as mine.model.ChangePasModel.
 */
public class ChangePasModel extends cn.galdano.water.mine.model.ChangePasModel implements ChangePasContract.Model {
}
