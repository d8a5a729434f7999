package cn.galdano.water.sz.mine.model;

import cn.galdano.water.sz.mine.contract.TargetCollectContract;

/**
 * The suzhou edition's TargetCollectContract.Model: the same requests as mine.model.TargetCollectModel.
 */
public class TargetCollectModel extends cn.galdano.water.mine.model.TargetCollectModel implements TargetCollectContract.Model {
}
